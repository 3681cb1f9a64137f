package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

/** The picker's themed-icons section; a tap flips its on/off switch. */
public class ThemedIconSectionView extends SectionView {
    public final SwitchCompat switchView;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        switchView.setText(R.string.themed_icon_title);
        // Shows the state; the whole section takes the taps.
        switchView.setClickable(false);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new ActionClickListener(this, 11));
    }
}

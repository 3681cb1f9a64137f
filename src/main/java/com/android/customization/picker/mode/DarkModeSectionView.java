package com.android.customization.picker.mode;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.android.wallpaper.picker.SectionView;
import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.ironsource.wy;
import com.launcher.android13.R;

/** The picker's dark-mode section; a tap turns dark mode on or off and tells toggleListener. */
public class DarkModeSectionView extends SectionView {
    public boolean darkModeEnabled;
    public wy toggleListener;
    /** Shows the state; the whole section takes the taps. */
    public final SwitchCompat switchView;

    public DarkModeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        switchView.setText(R.string.dark_mode_section_title);
        switchView.setClickable(false);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new ViewClickDispatcher(this, 14));
    }
}

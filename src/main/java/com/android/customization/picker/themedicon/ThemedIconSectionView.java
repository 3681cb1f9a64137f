package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.android.wallpaper.picker.SectionView;

/** The picker's themed-icons section; a tap flips its on/off switch. */
public class ThemedIconSectionView extends SectionView {
    public final SwitchCompat switchView;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        addView(switchView);
        setOnClickListener(new ActionClickListener(this, 11));
    }
}

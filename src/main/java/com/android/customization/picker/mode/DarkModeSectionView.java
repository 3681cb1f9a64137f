package com.android.customization.picker.mode;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;
import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.ironsource.wy;

/** The picker's dark-mode section; a tap turns dark mode on or off and tells toggleListener. */
public class DarkModeSectionView extends SectionView {
    public boolean darkModeEnabled;
    public wy toggleListener;

    public DarkModeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickDispatcher(this, 14));
    }
}

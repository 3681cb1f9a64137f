package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/** The picker's pager of wallpaper previews, one page at a time. */
public class PreviewPager extends FrameLayout {
    public final ViewPager viewPager;

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

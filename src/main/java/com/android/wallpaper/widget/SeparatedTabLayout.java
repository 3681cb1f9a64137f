/*
 * A tab strip that adds nothing to Material's TabLayout; its constructor only passes context and
 * attributes on.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs above a section's pages.
 */
public class SeparatedTabLayout extends TabLayout {

    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.launcher.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import sidebar.SidebarItemHolder;

/** The sliding sidebar; itemHolder shows its tool items. */
public class SidebarContainerView extends FrameLayout {
    public SidebarItemHolder itemHolder;

    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        if (itemHolder != null) {
            itemHolder.notifyDataSetChanged();
        }
    }

    public void close() {
        setVisibility(View.GONE);
    }
}

package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The theme store's "latest" tab: the newest themes, their adapter, and the view shown while there
 * are none.
 */
public class ThemeLatestView extends FrameLayout {
    public final ArrayList themes = new ArrayList();
    public BaseAdapter adapter;
    public View emptyView;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the current themes again. */
    public void update() {
        post(new app.billing.BackgroundTask(this, 8));
    }
}

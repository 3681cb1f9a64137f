/*
 * Rebuilds the drawer's icons from the shared AlphabeticalAppsList whenever it is told the list
 * changed; AllAppsContainerView must set mApps and the click listener before the first rebuild.
 */
package com.a13.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.a13.launcher.AppInfo;
import com.a13.launcher.BubbleTextView;
import com.a13.launcher.Workspace;

/**
 * The app drawer's grid of icons.
 */
public class AppsCustomizePagedView extends GridLayout {

    AlphabeticalAppsList mApps;
    View.OnClickListener mIconClickListener;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The column count is read only here, so a grid chosen later does not change a drawer
        // already built.
        setColumnCount(Workspace.COLUMNS);
    }

    /** Shows the apps' icons again, in their list's order. */
    public void updatePageCountsAndInvalidateData() {
        // Every icon is dropped and made again, so the grid follows the list's current order.
        removeAllViews();
        for (AppInfo app : mApps.getApps()) {
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromShortcutInfo(app.makeShortcut(), false);
            icon.setOnClickListener(mIconClickListener);
            // Undefined specs let GridLayout place icons one after another; width 0 with column
            // weight 1 shares each row's width equally among the columns.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            lp.width = 0;
            addView(icon, lp);
        }
    }
}

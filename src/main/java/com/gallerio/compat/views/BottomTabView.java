/*
 * Builds a horizontal row of equal-width tabs, each a TextView with its icon above its text.
 * addTab appends a tab and remembers it in tabs, and a click passes that tab's index to
 * onTabSelectedListener when one is set. selectedIndex starts at -1, before any tab is selected.
 */
package com.gallerio.compat.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs (icon above text); a tap reports the tab to onTabSelectedListener. */
public class BottomTabView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public final List<View> tabs = new ArrayList<>();
    public OnTabSelectedListener onTabSelectedListener;
    public int selectedIndex = -1;
    public Animator selectAnimator;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int textRes, int iconRes) {
        TextView tab = new TextView(getContext());
        tab.setText(textRes);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // Taken before the add, so the first tab is 0, the second 1, matching its place in tabs.
        int index = tabs.size();
        tab.setOnClickListener(v -> {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(index);
            }
        });
        tabs.add(tab);
        // Width 0 with weight 1 shares the row equally among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** A short pulse of the tab at index, which becomes the selected one. */
    public Animator createSelectAnimator(int index) {
        // Scales from 1 to 1.15 and back to 1 over 200 ms; index must be a valid tab index or
        // tabs.get throws.
        return ObjectAnimator.ofPropertyValuesHolder(tabs.get(index),
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.15f, 1f)).setDuration(200);
    }
}

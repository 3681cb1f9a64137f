package com.a13.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * The home screen: its items stand in a grid of COLUMNS by ROWS cells, screen below screen.
 */
public class Workspace extends GridLayout {

    public static final int COLUMNS = 4;
    public static final int ROWS = 5;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void addInScreen(View child, ItemInfo info) {
        LayoutParams lp = new LayoutParams(spec((int) info.screenId * ROWS + info.cellY), spec(info.cellX, 1f));
        lp.width = 0;
        addView(child, lp);
    }

    public BubbleTextView getViewForId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleTextView && child.getTag() instanceof ItemInfo
                    && ((ItemInfo) child.getTag()).id == id) {
                return (BubbleTextView) child;
            }
        }
        return null;
    }
}

package com.a13.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.a13.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The home screen: its items stand in a grid of COLUMNS by ROWS cells, screen below screen.
 */
public class Workspace extends GridLayout {

    public static int COLUMNS = 4;
    public static int ROWS = 5;

    Launcher mLauncher;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadGrid(context);
        setColumnCount(COLUMNS);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
    }

    /** Takes the grid chosen in the picker (the preference grid_name, "columns_by_rows"), 4 by 5 at first. */
    public static void loadGrid(Context context) {
        String[] size = LauncherPrefs.getString(context, "grid_name", "4_by_5").split("_by_");
        COLUMNS = Integer.parseInt(size[0]);
        ROWS = Integer.parseInt(size[1]);
    }

    public void addInScreen(View child, ItemInfo info) {
        LayoutParams lp = new LayoutParams(spec((int) info.screenId * ROWS + info.cellY, info.spanY),
                spec(info.cellX, info.spanX, 1f));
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

    public static Drawable getTextViewIcon(BubbleTextView view) {
        return view.getCompoundDrawables()[1];
    }

    /** Hands each view with its item to op, until op answers true. */
    public void mapOverItems(Workspace$ItemOperator op) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getTag() instanceof ItemInfo && op.evaluate(child, (ItemInfo) child.getTag())) {
                return;
            }
        }
    }

    /** Shows how far the given restoring or installing apps have come. */
    public void updateRestoreItems(HashSet<ItemInfo> updates) {
        mapOverItems(new LauncherCallbacks(updates, 1));
    }

    /** The providers of these restored widgets are installed: mark them so, then bind them. */
    public void widgetsRestored(ArrayList<LauncherAppWidgetInfo> changedInfo) {
        mapOverItems(new LauncherCallbacks(changedInfo, 2));
        post(new Workspace$DeferredWidgetRefresh(this, changedInfo));
    }
}

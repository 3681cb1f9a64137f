package com.a13.launcher.model;

import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherAppWidgetInfo;

import android.util.LongSparseArray;

import java.util.ArrayList;

/**
 * What the model last loaded: the home screen's items and, among them, its widgets.
 */
public class BgDataModel {
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    public final LongSparseArray<ItemInfo> itemsIdMap = new LongSparseArray<>();

    public synchronized void clear() {
        workspaceItems.clear();
        appWidgets.clear();
        itemsIdMap.clear();
    }
}

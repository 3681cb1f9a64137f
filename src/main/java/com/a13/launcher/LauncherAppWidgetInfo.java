package com.a13.launcher;

import android.content.ComponentName;
import android.content.ContentValues;

/**
 * A widget on the home screen: the system's app widget id and its provider.
 */
public class LauncherAppWidgetInfo extends ItemInfo {

    public int appWidgetId;
    public ComponentName providerName;
    /** How far the provider's app has installed, in percent; 100 once it is there. */
    public int installProgress = -1;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        itemType = LauncherSettings$Favorites.ITEM_TYPE_APPWIDGET;
        spanX = Workspace.COLUMNS;
    }

    @Override
    public boolean isCustomWidget() {
        return itemType == LauncherSettings$Favorites.ITEM_TYPE_CUSTOM_APPWIDGET;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings$Favorites.APPWIDGET_ID, appWidgetId);
        values.put(LauncherSettings$Favorites.APPWIDGET_PROVIDER, providerName.flattenToString());
    }
}

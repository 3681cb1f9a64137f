/*
 * Names the favorites table, its columns and the values stored in them, with the uris that
 * LauncherProvider resolves. getContentUri adds an id segment, which the provider turns into a
 * single-row "_id=?" selection.
 */
package com.a13.launcher;

import android.net.Uri;

/**
 * The favorites table: every item of the home screen.
 */
public final class LauncherSettings$Favorites {

    public static final String TABLE_NAME = "favorites";
    /**
     * Without an id segment, the provider applies the caller's selection to the whole table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String TITLE = "title";
    public static final String INTENT = "intent";
    public static final String CONTAINER = "container";
    public static final String SCREEN = "screen";
    public static final String CELLX = "cellX";
    public static final String CELLY = "cellY";
    public static final String SPANX = "spanX";
    public static final String SPANY = "spanY";
    public static final String ITEM_TYPE = "itemType";
    public static final String APPWIDGET_ID = "appWidgetId";
    public static final String ICON = "icon";
    public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
    public static final String RESTORED = "restored";

    /**
     * Values for the container column, telling which area an item belongs to.
     */
    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    /**
     * loadWorkspace reads types 4 and 5 as widgets and every other type, 0 and 6 among them, as a
     * shortcut.
     */
    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_APPWIDGET = 4;
    public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;
    public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;

    /**
     * Builds the same path as CONTENT_URI with the id added as the last segment.
     */
    public static Uri getContentUri(long id) {
        return Uri.parse("content://" + LauncherProvider.AUTHORITY + "/" + TABLE_NAME + "/" + id);
    }
}

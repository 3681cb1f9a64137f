package com.a13.launcher;

import android.content.ContentValues;
import android.os.Process;
import android.os.UserHandle;

/**
 * An item of the home screen, as the favorites table stores it.
 */
public class ItemInfo {

    public long id = -1;
    public int itemType;
    public long container = LauncherSettings$Favorites.CONTAINER_DESKTOP;
    public long screenId;
    public int cellX;
    public int cellY;
    public int spanX = 1;
    public int spanY = 1;
    public CharSequence title;
    /** The place among a folder's items. */
    public int rank;
    public UserHandle user = Process.myUserHandle();

    /** Whether this is one of the launcher's own widgets. */
    public boolean isCustomWidget() {
        return false;
    }

    /** Writes this item's place and kind into a favorites row. */
    public void onAddToDatabase(ContentValues values) {
        values.put(LauncherSettings$Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings$Favorites.CONTAINER, container);
        values.put(LauncherSettings$Favorites.SCREEN, screenId);
        values.put(LauncherSettings$Favorites.CELLX, cellX);
        values.put(LauncherSettings$Favorites.CELLY, cellY);
        values.put(LauncherSettings$Favorites.SPANX, spanX);
        values.put(LauncherSettings$Favorites.SPANY, spanY);
        values.put(LauncherSettings$Favorites.TITLE, title == null ? null : title.toString());
    }
}

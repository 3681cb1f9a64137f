package com.a13.launcher;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A home-screen icon that starts an app.
 */
public class ShortcutInfo extends ItemInfo {

    public Intent intent;
    public Bitmap iconBitmap;

    public ShortcutInfo() {
        itemType = LauncherSettings$Favorites.ITEM_TYPE_APPLICATION;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings$Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }
}

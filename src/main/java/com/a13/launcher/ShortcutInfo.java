package com.a13.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.a13.launcher.shortcuts.ShortcutInfoCompat;

/**
 * A home-screen icon that starts an app.
 */
public class ShortcutInfo extends ItemInfo {

    /** The app is being restored from a backup. */
    public static final int FLAG_RESTORED_ICON = 1;
    /** The app's install session is running. */
    public static final int FLAG_AUTOINSTALL_ICON = 2;

    public Intent intent;
    public Bitmap iconBitmap;
    public int status;
    /** The reasons it can't start: 1 safe mode, 2 on the SD card, 4 suspended, 8 quiet user, 16 turned off by its app, 32 user locked. */
    public int isDisabled;
    /** The component of one of the launcher's own items, which have no intent. */
    public ComponentName componentName;
    /** The item type that an edited icon had before, kept in the row's appWidgetId; -1 if none. */
    public int mDefaultItemType = -1;
    private int mInstallProgress;

    public ShortcutInfo() {
        itemType = LauncherSettings$Favorites.ITEM_TYPE_APPLICATION;
    }

    /** A shortcut that an app publishes, as the home screen pins it. */
    public ShortcutInfo(ShortcutInfoCompat shortcut, Context context) {
        itemType = LauncherSettings$Favorites.ITEM_TYPE_DEEP_SHORTCUT;
        user = shortcut.getUserHandle();
        intent = shortcut.makeIntent();
        title = shortcut.getShortLabel();
        if (!shortcut.isEnabled()) {
            isDisabled |= 16;
        }
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    public int getInstallProgress() {
        return mInstallProgress;
    }

    public void setInstallProgress(int progress) {
        mInstallProgress = progress;
        status |= FLAG_AUTOINSTALL_ICON;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings$Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }
}

/*
 * Wraps a favorites query so that each moveToNext also loads the row's id, type, container and
 * restore flag into public fields, which the other methods then read. The caller fills allUsers
 * before the first move. For each row it builds an item with loadSimpleShortcut,
 * getAppShortcutInfo or getRestoredItemInfo, gives it the row's place with applyCommonProperties
 * and adds it with checkAndAddItem. markDeleted, markRestored and updater write back to the row by
 * its id.
 */
package com.a13.launcher.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.os.UserHandle;
import android.util.LongSparseArray;

import com.a13.launcher.IconCache;
import com.a13.launcher.IconCache$CacheEntry;
import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherAppState;
import com.a13.launcher.LauncherSettings$Favorites;
import com.a13.launcher.ShortcutInfo;
import com.a13.launcher.Utilities;
import com.a13.launcher.compat.UserManagerCompat;
import com.a13.launcher.logging.FileLog;
import com.a13.launcher.util.ContentWriter;

import java.net.URISyntaxException;

/**
 * A favorites cursor that reads each row's common fields as it moves, and makes the row's item.
 */
public class LoaderCursor extends CursorWrapper {

    private static final String TAG = "LoaderCursor";

    /** The users by serial number; the caller fills it before moving. */
    public final LongSparseArray<UserHandle> allUsers = new LongSparseArray<>();

    private final Context mContext;
    private final IconCache mIconCache;
    /**
     * Read once in the constructor and then given to each row by moveToNext.
     */
    private final long mMySerialNumber;

    /**
     * The current row's fields, rewritten on each successful moveToNext and left unchanged when it
     * returns false.
     */
    public long id;
    public long serialNumber;
    public UserHandle user;
    public int itemType;
    public long container;
    public int restoreFlag;

    public LoaderCursor(Cursor cursor, LauncherAppState app) {
        super(cursor);
        mContext = app.getContext();
        mIconCache = app.getIconCache();
        mMySerialNumber = UserManagerCompat.getInstance(mContext).getSerialNumberForUser(Process.myUserHandle());
    }

    /**
     * Looks the column up on every call, and a column the query did not select throws
     * IllegalArgumentException rather than giving -1.
     */
    private int column(String name) {
        return getColumnIndexOrThrow(name);
    }

    @Override
    public boolean moveToNext() {
        boolean result = super.moveToNext();
        // Fields are read only after a successful move, so after the last row they still hold the
        // last row's values.
        if (result) {
            id = getLong(column(LauncherSettings$Favorites._ID));
            itemType = getInt(column(LauncherSettings$Favorites.ITEM_TYPE));
            container = getLong(column(LauncherSettings$Favorites.CONTAINER));
            restoreFlag = getInt(column(LauncherSettings$Favorites.RESTORED));
            // The table keeps no user per row: every row belongs to the user the launcher runs as.
            serialNumber = mMySerialNumber;
            // Null when allUsers has no entry for this serial number, and that null then passes to
            // every item built from the row.
            user = allUsers.get(serialNumber);
        }
        return result;
    }

    public Intent parseIntent() {
        String uri = getString(column(LauncherSettings$Favorites.INTENT));
        try {
            // Gives null both for a row with no intent and for a string that Intent.parseUri
            // rejects, so callers treat the two the same.
            return uri == null ? null : Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Removes the row from the database. */
    public void markDeleted(String reason) {
        FileLog.d(TAG, "Removing item " + id + ": " + reason);
        // Deletes by the row's id; the cursor still holds the row and can go on reading it.
        mContext.getContentResolver().delete(LauncherSettings$Favorites.getContentUri(id), null, null);
    }

    public void markRestored() {
        // Writes only when some flag is set, so rows that were never restored cause no update; the
        // write stores RESTORED as 0 through updater.
        if (restoreFlag != 0) {
            restoreFlag = 0;
            updater().commit();
        }
    }

    public boolean hasRestoreFlag(int flag) {
        // Bit test: with restoreFlag 5 (binary 101), flag 4 gives true and flag 2 gives false.
        return (restoreFlag & flag) != 0;
    }

    /** A writer for this row that already holds the current restore flag. */
    public ContentWriter updater() {
        // Callers add their own columns and then commit, and since RESTORED is always in the
        // values, any commit also stores the current restoreFlag.
        return new ContentWriter(mContext, id).put(LauncherSettings$Favorites.RESTORED, String.valueOf(restoreFlag));
    }

    public boolean isOnWorkspaceOrHotseat() {
        return container == LauncherSettings$Favorites.CONTAINER_DESKTOP || container == LauncherSettings$Favorites.CONTAINER_HOTSEAT;
    }

    public ShortcutInfo getRestoredItemInfo(Intent intent) {
        ShortcutInfo info = loadSimpleShortcut();
        info.intent = intent;
        // Adds the flag to the new item's status and keeps the stored title and icon that
        // loadSimpleShortcut read.
        info.status |= ShortcutInfo.FLAG_RESTORED_ICON;
        return info;
    }

    /** The app's item with the icon cache's label and icon; null when the app is gone, unless allowed. */
    public ShortcutInfo getAppShortcutInfo(Intent intent, boolean allowMissingTarget, boolean useLowResIcon) {
        ComponentName component = intent.getComponent();
        IconCache$CacheEntry entry = component == null ? null : mIconCache.getEntry(component, user);
        // With no component there is no cache lookup; with allowMissingTarget true the item is
        // still made and keeps the row's stored title and icon.
        if (entry == null && !allowMissingTarget) {
            return null;
        }
        ShortcutInfo info = loadSimpleShortcut();
        info.intent = intent;
        if (entry != null) {
            info.title = entry.title;
            info.iconBitmap = entry.icon;
        }
        return info;
    }

    /** The row's item with its stored title and icon, or the default icon when none is stored. */
    public ShortcutInfo loadSimpleShortcut() {
        ShortcutInfo info = new ShortcutInfo();
        info.user = user;
        info.itemType = itemType;
        info.title = getString(column(LauncherSettings$Favorites.TITLE));
        byte[] icon = getBlob(column(LauncherSettings$Favorites.ICON));
        // decodeByteArray gives null for bytes it can't decode, so a broken blob falls back to the
        // default icon just as a missing one does.
        info.iconBitmap = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
        if (info.iconBitmap == null) {
            info.iconBitmap = Utilities.createIconBitmap(mContext.getPackageManager().getDefaultActivityIcon(), mContext);
        }
        return info;
    }

    public void applyCommonProperties(ItemInfo info) {
        // id and container come from the fields that moveToNext filled, while screen and cells are
        // read from the row now, so the cursor must still be on the same row.
        info.id = id;
        info.container = container;
        info.screenId = getLong(column(LauncherSettings$Favorites.SCREEN));
        info.cellX = getInt(column(LauncherSettings$Favorites.CELLX));
        info.cellY = getInt(column(LauncherSettings$Favorites.CELLY));
    }

    /** Adds the item to the model, unless another item already takes its cell. */
    public void checkAndAddItem(ItemInfo info, BgDataModel dataModel) {
        // Linear scan over the items added so far that compares only container, screen and the
        // top-left cell, not spans, so the first row to claim a cell wins. For example, with two
        // hotseat items at screen 0, cell (2,0), the second is logged and skipped.
        for (ItemInfo other : dataModel.workspaceItems) {
            if (other.container == info.container && other.screenId == info.screenId
                    && other.cellX == info.cellX && other.cellY == info.cellY) {
                FileLog.d(TAG, "Item " + info.id + " skipped: its cell is taken by " + other.id);
                return;
            }
        }
        // An added item goes into both collections, while a skipped one is neither listed nor
        // findable by id.
        dataModel.workspaceItems.add(info);
        dataModel.itemsIdMap.put(info.id, info);
    }
}

/*
 * Scans the shared background model for desktop cells in use and for components already shown,
 * then gives each new app the lowest free cell index, counting row by row and screen by screen.
 * Each shortcut is written to the favorites provider to get its id and is added to the model. The
 * batch, with any screens past the last one in use, goes to the model as a callback task.
 */
package com.a13.launcher.model;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.a13.launcher.AppInfo;
import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherModel;
import com.a13.launcher.LauncherSettings$Favorites;
import com.a13.launcher.ShortcutInfo;
import com.a13.launcher.Workspace;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Puts newly installed apps on the first free cells of the home screen, then has them bound.
 */
public class AddWorkspaceItemsTask implements Runnable {

    private final LauncherModel mModel;
    private final Context mContext;
    private final ArrayList<AppInfo> mApps;

    public AddWorkspaceItemsTask(LauncherModel model, Context context, ArrayList<AppInfo> apps) {
        mModel = model;
        mContext = context;
        mApps = apps;
    }

    @Override
    public void run() {
        BgDataModel data = LauncherModel.sBgDataModel;
        // Each cell is one number built from screen, row and column by cell().
        HashSet<Long> occupied = new HashSet<>();
        HashSet<String> onScreen = new HashSet<>();
        long lastScreen = -1;
        for (ItemInfo item : data.workspaceItems) {
            if (item.container == LauncherSettings$Favorites.CONTAINER_DESKTOP) {
                for (int x = 0; x < item.spanX; x++) {
                    for (int y = 0; y < item.spanY; y++) {
                        // An item spanning 2 by 2 at cell (1,1) marks (1,1), (2,1), (1,2) and
                        // (2,2).
                        occupied.add(cell(item.screenId, item.cellX + x, item.cellY + y));
                    }
                }
                lastScreen = Math.max(lastScreen, item.screenId);
            }
            // Shortcuts in any container, dock included, count as already shown, so their apps are
            // not added again.
            if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent != null
                    && ((ShortcutInfo) item).intent.getComponent() != null) {
                onScreen.add(((ShortcutInfo) item).intent.getComponent().flattenToString());
            }
        }
        ArrayList<ItemInfo> addedItems = new ArrayList<>();
        ArrayList<Long> addedScreens = new ArrayList<>();
        long next = 0;
        for (AppInfo app : mApps) {
            // add returns false for a component seen before, which also drops duplicates within
            // mApps.
            if (!onScreen.add(app.componentName.flattenToString())) {
                continue;
            }
            // next only moves forward, and cells only fill in this loop, so no free cell is passed
            // over.
            while (occupied.contains(next)) {
                next++;
            }
            occupied.add(next);
            ShortcutInfo shortcut = app.makeShortcut();
            int perScreen = Workspace.COLUMNS * Workspace.ROWS;
            shortcut.screenId = next / perScreen;
            // On a 4 by 5 grid, index 23 gives screen 1 (23 / 20), cellX 3 (23 mod 4) and cellY 0
            // (23 mod 20 is 3, and 3 / 4 is 0).
            shortcut.cellX = (int) (next % Workspace.COLUMNS);
            shortcut.cellY = (int) (next % perScreen / Workspace.COLUMNS);
            ContentValues values = new ContentValues();
            shortcut.onAddToDatabase(values);
            Uri uri = mContext.getContentResolver().insert(LauncherSettings$Favorites.CONTENT_URI, values);
            // The provider returns the new row's URI, whose last segment is its id.
            shortcut.id = Long.parseLong(uri.getLastPathSegment());
            // A screen past the last one in use is new and is reported once.
            if (shortcut.screenId > lastScreen && !addedScreens.contains(shortcut.screenId)) {
                addedScreens.add(shortcut.screenId);
            }
            data.workspaceItems.add(shortcut);
            addedItems.add(shortcut);
        }
        // Nothing is bound when every app was already on screen.
        if (!addedItems.isEmpty()) {
            mModel.scheduleCallbackTask(new AddWorkspaceItemsTask$1(addedItems, addedScreens));
        }
    }

    /**
     * Uses the same numbering the loop decodes: screen times cells per screen, plus row times
     * columns, plus column.
     */
    private static long cell(long screen, int x, int y) {
        return screen * Workspace.COLUMNS * Workspace.ROWS + (long) y * Workspace.COLUMNS + x;
    }
}

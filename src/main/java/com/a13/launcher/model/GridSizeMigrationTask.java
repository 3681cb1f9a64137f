package com.a13.launcher.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.a13.launcher.Workspace;

/**
 * Checks that the stored home screen was laid out for the current grid.
 */
public class GridSizeMigrationTask {

    public static final boolean ENABLED = true;
    private static final String KEY_GRID_SIZE = "migration_src_workspace_size";

    /** Records the current grid; false when the items were stored for another grid, as they can't be moved. */
    public static boolean migrateGridIfNeeded(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String size = Workspace.COLUMNS + "," + Workspace.ROWS;
        String stored = prefs.getString(KEY_GRID_SIZE, size);
        prefs.edit().putString(KEY_GRID_SIZE, size).apply();
        return stored.equals(size);
    }
}

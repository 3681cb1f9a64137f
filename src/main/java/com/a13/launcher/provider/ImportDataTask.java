/*
 * Reads the authority of another launcher's favorites provider from the default preferences,
 * queries that provider's favorites for the listed columns and inserts each row as it stands into
 * this launcher's favorites table. One call does the whole copy, after clearing the stored
 * authority.
 */
package com.a13.launcher.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.a13.launcher.LauncherSettings$Favorites;

/**
 * Copies the home screen of another launcher, chosen as the import source, into this one.
 */
public class ImportDataTask {

    public static final String KEY_DATA_IMPORT_SRC_AUTHORITY = "data_import_src_authority";
    /**
     * Only these columns are copied; the source's ids and any other columns are left behind.
     */
    private static final String[] COLUMNS = {"title", "intent", "container", "screen", "cellX", "cellY",
            "spanX", "spanY", "itemType"};

    /** False when no source is chosen; the choice is used once. Throws when the copy fails. */
    public static boolean performImportIfPossible(Context context) throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key and an empty value both mean no source.
        String authority = prefs.getString(KEY_DATA_IMPORT_SRC_AUTHORITY, "");
        if (authority.isEmpty()) {
            return false;
        }
        // Cleared with a synchronous commit before the query, so if the copy throws midway, the
        // rows already inserted stay and the next call returns false instead of retrying.
        prefs.edit().remove(KEY_DATA_IMPORT_SRC_AUTHORITY).commit();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(Uri.parse("content://" + authority + "/favorites"), COLUMNS, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues values = new ContentValues();
                // Copies the values under the source's column names, so these names must match
                // this table's columns.
                DatabaseUtils.cursorRowToContentValues(c, values);
                resolver.insert(LauncherSettings$Favorites.CONTENT_URI, values);
            }
        }
        return true;
    }
}

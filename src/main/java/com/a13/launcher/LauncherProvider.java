/*
 * Serves the launcher's home-screen items from the favorites table of launcher.db through query,
 * insert, update and delete. Uris whose first segment is an icon decorator, shape or back name are
 * handled separately: they read or write a single string preference, returned in a one-column
 * cursor. DatabaseHelper creates the table and sets EMPTY_DATABASE_CREATED. LauncherModel reads
 * that flag to insert the default items once and then clears it, and call() can empty the table or
 * fill it again. getFavoritedShortcut reads the app rows back through the content resolver.
 */
package com.a13.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.a13.launcher.setting.LauncherPrefs;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stores the home screen's items in the favorites table of launcher.db, and the icon decorators'
 * selection (as JSON in column "name"), the icon shape and the icon back in the settings.
 */
public class LauncherProvider extends ContentProvider {

    /**
     * Also used by LauncherSettings$Favorites and $Settings to build their uris.
     */
    public static final String AUTHORITY = "com.launcher.android13.settings";
    /** Set when the database is first made, until the loader has put the default items in it. */
    public static final String EMPTY_DATABASE_CREATED = "EMPTY_DATABASE_CREATED";

    /**
     * Made in onCreate, and the database file is only opened when a readable or writable handle is
     * first asked for.
     */
    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The rows that a uri names: its id when it has one, else the given selection. */
    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? LauncherSettings$Favorites._ID + "=?" : selection;
    }

    /** The icon decorators' selection (path icon_decorator_name), icon shape or icon back, or its _preview, kept as a setting. */
    private static boolean isDecoratorPath(Uri uri) {
        // The whole first segment must match, so icon_shape_name_preview counts but favorites does
        // not. query and update check this before touching the database.
        return uri.getPathSegments().get(0).matches("(icon_decorator|icon_shape|icon_back)_name.*");
    }

    /** The icon shape applied is the launcher's own shape setting. */
    private static String key(Uri uri) {
        // Uses the last segment, so every other path, icon_shape_name_preview included, is its own
        // preference key unchanged.
        String path = uri.getLastPathSegment();
        return path.equals("icon_shape_name") ? "pref_override_icon_shape" : path;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? new String[]{String.valueOf(ContentUris.parseId(uri))} : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isDecoratorPath(uri)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
            // One row, one column. A missing decorator selection reads as "[]", an empty JSON
            // list, while the shape and back keys default to null.
            cursor.addRow(new Object[]{LauncherPrefs.getString(getContext(), key(uri), key(uri).startsWith("icon_dec") ? "[]" : null)});
            return cursor;
        }
        Cursor result = mOpenHelper.getReadableDatabase().query(LauncherSettings$Favorites.TABLE_NAME,
                projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        // A cursor observer hears of changes that are notified on this uri.
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri is ignored: every insert goes into favorites. SQLite returns -1 on failure,
        // which becomes a null uri.
        long id = mOpenHelper.getWritableDatabase().insert(LauncherSettings$Favorites.TABLE_NAME, null, values);
        return id < 0 ? null : LauncherSettings$Favorites.getContentUri(id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isDecoratorPath(uri)) {
            // Always reports one changed row, whether or not the stored value was different.
            LauncherPrefs.putString(getContext(), key(uri), values.getAsString("name"));
            return 1;
        }
        return mOpenHelper.getWritableDatabase().update(LauncherSettings$Favorites.TABLE_NAME, values,
                where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting /favorites with a null selection removes every row.
        return mOpenHelper.getWritableDatabase().delete(LauncherSettings$Favorites.TABLE_NAME,
                where(uri, selection), args(uri, selectionArgs));
    }

    /** create_empty_db empties the table, to be filled again; load_default_favorites fills it when it was emptied. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("create_empty_db".equals(method)) {
            // The table is emptied and the flag is raised, so the next default fill in
            // LauncherModel adds the default items again.
            mOpenHelper.getWritableDatabase().delete(LauncherSettings$Favorites.TABLE_NAME, null, null);
            LauncherPrefs.putBoolean(getContext(), EMPTY_DATABASE_CREATED, true);
        } else if ("load_default_favorites".equals(method)) {
            // A fresh model with no callbacks runs the fill on the caller's thread, listing apps
            // and inserting rows before call returns.
            new LauncherModel(getContext()).loadDefaultFavorites();
        }
        // Both methods, and any unknown one, return no bundle.
        return null;
    }

    /** The apps that the home screen's app icons start, each once, in screen order, as the icon cache shows them. */
    public static ArrayList<AppInfo> getFavoritedShortcut(Context context, IconCache iconCache) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        HashSet<ComponentName> seen = new HashSet<>();
        // Only application rows are read, in the loader's own screen, row and column order.
        try (Cursor c = context.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI,
                new String[]{LauncherSettings$Favorites.INTENT}, LauncherSettings$Favorites.ITEM_TYPE + "=?",
                new String[]{String.valueOf(LauncherSettings$Favorites.ITEM_TYPE_APPLICATION)},
                LauncherSettings$Favorites.SCREEN + "," + LauncherSettings$Favorites.CELLY + "," + LauncherSettings$Favorites.CELLX)) {
            while (c != null && c.moveToNext()) {
                ComponentName cn;
                try {
                    // Placeholder rows have a null intent, so they give a null component and are
                    // skipped.
                    cn = c.isNull(0) ? null : Intent.parseUri(c.getString(0), 0).getComponent();
                } catch (URISyntaxException e) {
                    continue;
                }
                // seen.add runs before the cache lookup, so a repeated component is skipped even
                // when its first lookup gave no entry.
                IconCache$CacheEntry entry = cn == null || !seen.add(cn) ? null : iconCache.getEntry(cn, Process.myUserHandle());
                if (entry != null) {
                    apps.add(new AppInfo(cn, entry.title, entry.icon));
                }
            }
        }
        return apps;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context mContext;

        DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // appWidgetId defaults to -1, and restored, rank and options default to 0.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1, icon BLOB,"
                    + " appWidgetProvider TEXT, restored INTEGER NOT NULL DEFAULT 0, rank INTEGER NOT NULL DEFAULT 0,"
                    + " options INTEGER NOT NULL DEFAULT 0)");
            // Runs only when the file is first created, so the first load adds the default items.
            LauncherPrefs.putBoolean(mContext, EMPTY_DATABASE_CREATED, true);
        }

        /**
         * The schema is at version 1, and no upgrade steps exist.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

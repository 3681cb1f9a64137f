package com.a13.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.a13.launcher.setting.LauncherPrefs;

/**
 * Stores the home screen's items in the favorites table of launcher.db.
 */
public class LauncherProvider extends ContentProvider {

    public static final String AUTHORITY = "com.launcher.android13.settings";
    /** Set when the database is first made, until the loader has put the default items in it. */
    public static final String EMPTY_DATABASE_CREATED = "EMPTY_DATABASE_CREATED";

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

    private static String[] args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? new String[]{String.valueOf(ContentUris.parseId(uri))} : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = mOpenHelper.getReadableDatabase().query(LauncherSettings$Favorites.TABLE_NAME,
                projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mOpenHelper.getWritableDatabase().insert(LauncherSettings$Favorites.TABLE_NAME, null, values);
        return id < 0 ? null : LauncherSettings$Favorites.getContentUri(id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().update(LauncherSettings$Favorites.TABLE_NAME, values,
                where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(LauncherSettings$Favorites.TABLE_NAME,
                where(uri, selection), args(uri, selectionArgs));
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context mContext;

        DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1, icon BLOB,"
                    + " appWidgetProvider TEXT, restored INTEGER NOT NULL DEFAULT 0)");
            LauncherPrefs.putBoolean(mContext, EMPTY_DATABASE_CREATED, true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

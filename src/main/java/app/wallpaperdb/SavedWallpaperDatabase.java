package app.wallpaperdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of saved wallpaper images. Its tables come with the job that saves wallpapers.
 */
public final class SavedWallpaperDatabase extends SQLiteOpenHelper {
    public static final int VERSION = 1;

    public SavedWallpaperDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

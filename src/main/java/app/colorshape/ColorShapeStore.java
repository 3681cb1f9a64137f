package app.colorshape;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.a13.launcher.LauncherProvider;

import decor.ApplyCallback;

/**
 * Keeps the colour-shape choices of the picker in the launcher's settings provider; one per process.
 */
public final class ColorShapeStore {
    private static ColorShapeStore instance;

    public final Context context;

    private ColorShapeStore(Context context) {
        this.context = context;
    }

    public static synchronized ColorShapeStore getInstance(Context context) {
        if (instance == null) {
            instance = new ColorShapeStore(context.getApplicationContext());
        }
        return instance;
    }

    private static Uri uri() {
        return new Uri.Builder().scheme("content").authority(LauncherProvider.AUTHORITY).appendPath("color_shape_name").build();
    }

    /** The key saved, or null. */
    public String getCurrent() {
        try (Cursor cursor = context.getContentResolver().query(uri(), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Saves the key off the main thread, then tells the callback on it. */
    public void apply(String key, ApplyCallback callback) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("name", key);
            context.getContentResolver().update(uri(), values, null, null);
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        });
    }
}

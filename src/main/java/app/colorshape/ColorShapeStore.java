/*
 * Saves and reads the chosen icon back through one content uri on the launcher's provider.
 * getCurrent queries it on the caller's thread; apply encodes the option as a JSON string under
 * the name column, writes it on a serial background executor and reports back on the main thread.
 */
package app.colorshape;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.a13.launcher.LauncherProvider;
import com.android.customization.model.iconback.IconBackOption;

import com.google.gson.Gson;

import decor.ApplyCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the icon back chosen in the picker in the launcher's settings provider (path icon_back_name,
 * as GridOptionLoader#parseIconBackOptions reads it); one per process.
 */
public final class ColorShapeStore {
    private static ColorShapeStore instance;

    public final Context context;

    private ColorShapeStore(Context context) {
        this.context = context;
    }

    public static synchronized ColorShapeStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the single instance holds no activity.
            instance = new ColorShapeStore(context.getApplicationContext());
        }
        return instance;
    }

    private static Uri uri() {
        return new Uri.Builder().scheme("content").authority(LauncherProvider.AUTHORITY).appendPath("icon_back_name").build();
    }

    /** The saved choice as JSON, or null. */
    public String getCurrent() {
        try (Cursor cursor = context.getContentResolver().query(uri(), null, null, null, null)) {
            // Only column 0 of the first row is read; a null cursor or no rows gives null, and
            // try-with-resources skips closing a null cursor.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Saves the option off the main thread, then tells the callback on it. */
    public void apply(IconBackOption option, ApplyCallback callback) {
        ContentValues values = new ContentValues();
        try {
            // Built on the caller's thread; iconMarkBean goes in as a Gson JSON string, not a
            // nested object.
            values.put("name", new JSONObject().put("iconback_name", option.title).put("iconback_scale", option.scale)
                    .put("iconback_offsetX", option.offsetX).put("iconback_offsetY", option.offsetY)
                    .put("iconback_by_mask_scale", option.maskScale).put("iconback_index", option.index)
                    .put("icon_back_res", new Gson().toJson(option.iconMarkBean)).toString());
        } catch (JSONException e) {
            // On a JSON error nothing is written and onSuccess is not called.
            callback.onError(e);
            return;
        }
        // The serial executor runs saves one at a time in the order given, so a later choice is
        // written after an earlier one.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            context.getContentResolver().update(uri(), values, null, null);
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        });
    }
}

package app.shape;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.billing.BackgroundTask;

import com.a13.launcher.LauncherProvider;

import common.ShapeConfig;
import iconshape.ShapePreviewSync;
import registry.Registry;

/**
 * The icon shapes that the picker offers; one per process. Made, it registers the shape setting so
 * the preview may follow the chosen shape.
 */
public final class IconShapeTask {
    private static IconShapeTask instance;

    public final Context context;

    private IconShapeTask(Context context) {
        this.context = context;
        Registry.get(context).value = new ShapeConfig();
    }

    public static synchronized IconShapeTask getInstance(Context context) {
        if (instance == null) {
            instance = new IconShapeTask(context.getApplicationContext());
        }
        return instance;
    }

    /** Applies the shape (by its label) through the launcher's settings, the preview follows, then done runs on the main thread. */
    public void apply(String label, Runnable done) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("name", label);
            context.getContentResolver().update(new Uri.Builder().scheme("content")
                    .authority(LauncherProvider.AUTHORITY).appendPath("icon_shape_name").build(), values, null, null);
            new BackgroundTask(new ShapePreviewSync(context, LauncherProvider.AUTHORITY), 7).run();
            new Handler(Looper.getMainLooper()).post(done);
        });
    }
}

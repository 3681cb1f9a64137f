package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

/** Sets a bitmap as the system wallpaper at the screen's size. */
public class WallpaperUtils {

    public static PointF getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** The bitmap scaled, keeping its aspect, to just cover size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** which: WallpaperManager.FLAG_SYSTEM (1, home) and/or FLAG_LOCK (2). */
    public static void setWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        try {
            manager.setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Remembers the image a theme set as wallpaper and the size it was set at. */
    public static void saveWallpaper(Context context, String path, PointF size) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_wallpaper_path", path)
                .putString("pref_theme_wallpaper_size", (int) size.x + "x" + (int) size.y).apply();
    }

    /** Tells this app's screens that the wallpaper changed. */
    public static void notifyWallpaperChanged(Context context) {
        context.sendBroadcast(new Intent("com.launcher.android13.ACTION_WALLPAPER_CHANGED").setPackage(context.getPackageName()));
    }
}

package util;

import android.app.ActivityManager;
import android.content.Context;
import android.preference.PreferenceManager;

import app.livewallpaper.WallpaperChooserLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * List checks, lazy values, and the live wallpapers' settings (kept in the default preferences,
 * where their services read them) with the call that sets such a wallpaper.
 */
public class CollectionUtils {

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static Lazy createLazy(Function0 producer) {
        return LazyKt.lazy(producer);
    }

    public static void setXperiaZ01Background(Context context, String path) {
        put(context, "pref_xperia_z01_background", path);
    }

    public static void setXperiaZ02Background(Context context, String path) {
        put(context, "pref_xperia_z02_background", path);
    }

    public static void setXperiaZ03Background(Context context, String path) {
        put(context, "pref_xperia_z03_background", path);
    }

    public static void setWaterRippleWallpaper(Context context, String backgroundPath, String maskPath) {
        put(context, "pref_water_ripple_background", backgroundPath);
        put(context, "pref_water_ripple_mask", maskPath);
    }

    public static void setSpacePath(Context context, String folderPath) {
        put(context, "pref_space_path", folderPath);
    }

    public static void setHypnoClockBackground(Context context, String path) {
        put(context, "pref_hypno_clock_background", path);
    }

    public static void setParticleName(Context context, String name) {
        put(context, "pref_particle_name", name);
    }

    public static void setParticleBackground(Context context, String path) {
        put(context, "pref_particle_background", path);
    }

    public static void setBezierClockName(Context context, String name) {
        put(context, "pref_bezier_clock_name", name);
    }

    public static void setBezierClockBackground(Context context, String path) {
        put(context, "pref_bezier_clock_background", path);
    }

    /** Opens the system screen that sets the given wallpaper service, or a chooser where that screen is missing. */
    public static void setLiveWallpaper(Context context, Class service) {
        new WallpaperChooserLauncher(context, service, 0).run();
    }

    /** Whether a service of this app with that class name is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    private static void put(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}

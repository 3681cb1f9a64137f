package wallpaper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The live wallpaper that the home screen shows: its type and its name.
 */
public class DeviceUtils {

    public static void setWallpaperType(Context context, int type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_live_wallpaper_type", type).commit();
    }

    public static void setWallpaperName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_live_wallpaper_name", name).commit();
    }
}

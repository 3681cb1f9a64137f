/*
 * Reads and writes the live wallpaper's type and name, the selected index and the current
 * wallpaper in the default shared preferences. The setters write with commit.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The wallpaper settings, kept in the default preferences (where the live wallpaper view
 * listens for them).
 */
public class DeviceUtils {

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getLiveWallpaperName(Context context) {
        // Returns an empty string until a name has been saved.
        return getPrefs(context).getString("pref_live_wallpaper_name", "");
    }

    public static void setLiveWallpaperType(Context context, int type) {
        // commit writes to disk on the calling thread and returns only when done, so the value is
        // stored before the caller's next step.
        getPrefs(context).edit().putInt("pref_live_wallpaper_type", type).commit();
    }

    public static void setLiveWallpaperName(Context context, String name) {
        getPrefs(context).edit().putString("pref_live_wallpaper_name", name).commit();
    }

    public static void setSelectedIndex(Context context, int index) {
        getPrefs(context).edit().putInt("pref_wallpaper_selected_index", index).commit();
    }

    public static void setCurrentWallpaper(Context context, String name) {
        getPrefs(context).edit().putString("pref_current_wallpaper", name).commit();
    }
}

package homemode;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The home screen's mode and the title of the look it was set up with.
 */
public class DeviceUtils {

    public static void setHomeMode(Context context, int mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_home_mode", mode).commit();
    }

    public static void setHomeTitle(Context context, String title) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_home_title", title).commit();
    }
}

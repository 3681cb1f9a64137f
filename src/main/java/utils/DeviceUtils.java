/*
 * Saves one string setting with apply, which writes to disk in the background.
 */
package utils;

import android.content.SharedPreferences;

public final class DeviceUtils {
    public static SharedPreferences prefs;

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

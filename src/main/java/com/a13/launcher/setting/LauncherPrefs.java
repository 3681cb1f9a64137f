package com.a13.launcher.setting;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences.
 */
public class LauncherPrefs {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }
}

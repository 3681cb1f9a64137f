/*
 * Static reads and writes of single keys in the default shared preferences. Every write uses
 * commit, so the value is stored on disk before the call returns, and the calling thread waits
 * meanwhile.
 */
package com.a13.launcher.setting;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences.
 */
public class LauncherPrefs {

    public static void putBoolean(Context context, String key, boolean value) {
        // commit's success result is dropped, so a failed write goes unnoticed by the caller.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    /** The dock's background shape; -1 is the default shape. */
    public static void setDockShape(Context context, int shape) {
        // Stored as an int, so readers of this key must use getInt.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ui_dock_background_shape", shape).commit();
    }
}

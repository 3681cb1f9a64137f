package com.launcher.theme;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The applied theme: its package and its file, in the default preferences.
 */
public class ThemeLikeUtil {

    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_package_name", packageName).commit();
    }

    public static void setThemeFileName(Context context, String fileName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_file_name", fileName).commit();
    }
}

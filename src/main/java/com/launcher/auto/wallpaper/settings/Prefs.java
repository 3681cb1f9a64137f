/*
 * Gives every caller the same private preferences file, "auto_wallpaper_prefs", so the auto
 * wallpaper's settings live in one place.
 */
package com.launcher.auto.wallpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The auto wallpaper's preferences. */
public final class Prefs {

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("auto_wallpaper_prefs", Context.MODE_PRIVATE);
    }
}

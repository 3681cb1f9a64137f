package com.launcher.theme;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.android13.R;

import model.ThemeInfo;

/**
 * The applied theme (its package and its file) and the user's theme likes, in the default
 * preferences.
 */
public class ThemeLikeUtil {

    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_package_name", packageName).commit();
    }

    public static void setThemeFileName(Context context, String fileName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_file_name", fileName).commit();
    }

    /** The like count stored for a theme, or def when none is stored. */
    public static int getThemeLikeNum(Context context, int def, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_like_num_" + key, def);
    }

    /** Shows a theme's like count (def when none is stored) and whether the user likes it. */
    public static void showLike(Context context, TextView count, ImageView icon, int def, String key) {
        count.setText(String.valueOf(getThemeLikeNum(context, def, key)));
        icon.setImageResource(getThemeIsLike(context, key) ? R.drawable.ic_love_selected : R.drawable.ic_love);
    }

    public static void setThemeLikeNum(Context context, int num, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_like_num_" + key, num).apply();
    }

    public static boolean getThemeIsLike(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("theme_is_like_" + key, false);
    }

    public static void setThemeIsLike(Context context, String key, boolean liked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("theme_is_like_" + key, liked).apply();
    }

    /** The theme's own like count takes the user's like. */
    public static void setLikeNumAdd(ThemeInfo info) {
        info.likeNum++;
    }

    /** The theme's own like count drops the user's like. */
    public static void setLikeNumMin(ThemeInfo info) {
        info.likeNum--;
    }
}

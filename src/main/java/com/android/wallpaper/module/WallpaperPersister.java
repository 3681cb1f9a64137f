package com.android.wallpaper.module;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

/**
 * Sets the home wallpaper and keeps what is known about it (attributions, action and collection)
 * in the "wallpaper" preferences, where the current wallpaper fetcher reads it back. Resource ids
 * are kept by name so that they survive an update of the app.
 */
public final class WallpaperPersister {
    public final Context context;

    public WallpaperPersister(Context context) {
        this.context = context;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    public void setHomeWallpaper(Bitmap bitmap, List attributions, int actionLabelRes, int actionIconRes,
                                 String actionUrl, String collectionId) throws IOException {
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
        Resources res = context.getResources();
        prefs(context).edit()
                .putString("home_wallpaper_attributions", attributions == null ? null : TextUtils.join("\n", attributions))
                .putString("home_wallpaper_action_label", actionLabelRes == 0 ? null : res.getResourceEntryName(actionLabelRes))
                .putString("home_wallpaper_action_icon", actionIconRes == 0 ? null : res.getResourceEntryName(actionIconRes))
                .putString("home_wallpaper_action_url", actionUrl)
                .putString("home_wallpaper_collection_id", collectionId)
                .apply();
    }
}

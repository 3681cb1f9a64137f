package com.android.wallpaper.module;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import app.picker.WallpaperData;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the current home and lock wallpapers from the WallpaperManager, with what the
 * persister kept about the home one, and keeps the infos made from them.
 */
public final class WallpaperModel {
    public final Context appContext;
    public WallpaperInfo homeWallpaperInfo;
    public WallpaperInfo lockWallpaperInfo;
    public int smallWallpaperWidth;

    public WallpaperModel(Context appContext) {
        this.appContext = appContext;
    }

    /** Gives the listener the current wallpapers, read again when refresh is set or none were read yet. */
    public synchronized void fetch(WallpaperInfoListener listener, boolean refresh) {
        if (!refresh && homeWallpaperInfo != null) {
            listener.onWallpaperInfo(homeWallpaperInfo, lockWallpaperInfo);
            return;
        }
        WallpaperManager manager = WallpaperManager.getInstance(appContext);
        SharedPreferences prefs = WallpaperPersister.prefs(appContext);
        String attributions = prefs.getString("home_wallpaper_attributions", null);
        WallpaperData home = new WallpaperData(manager.getWallpaperInfo(),
                attributions == null ? new ArrayList() : Arrays.asList(attributions.split("\n")),
                prefs.getString("home_wallpaper_action_url", null),
                resourceId(prefs.getString("home_wallpaper_action_label", null), "string"),
                resourceId(prefs.getString("home_wallpaper_action_icon", null), "drawable"),
                prefs.getString("home_wallpaper_collection_id", null));
        // Only a lock screen wallpaper of its own has an id.
        WallpaperData lock = manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0
                ? new WallpaperData(null, new ArrayList(), null, 0, 0, null) : null;
        new a_2(this, listener).b(home, lock, appContext.getResources().getDisplayMetrics().widthPixels);
    }

    private int resourceId(String name, String type) {
        return name == null ? 0 : appContext.getResources().getIdentifier(name, type, appContext.getPackageName());
    }
}

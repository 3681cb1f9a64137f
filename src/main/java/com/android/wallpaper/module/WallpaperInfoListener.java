package com.android.wallpaper.module;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Told the current home and lock wallpapers; lock is null when the lock screen shows the home one.
 */
public interface WallpaperInfoListener {
    void onWallpaperInfo(WallpaperInfo home, WallpaperInfo lock);
}

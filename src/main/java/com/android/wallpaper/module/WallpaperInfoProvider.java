package com.android.wallpaper.module;

import app.picker.WallpaperData;

/**
 * Turns what was read about the current wallpapers into wallpaper infos; lockData is null without
 * a lock screen wallpaper of its own.
 */
public interface WallpaperInfoProvider {
    void b(WallpaperData systemData, WallpaperData lockData, int smallWallpaperWidth);
}

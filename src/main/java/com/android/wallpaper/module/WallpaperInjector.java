package com.android.wallpaper.module;

import android.content.Context;

import app.wallpaper.WallpaperFileAccess;

/**
 * The wallpaper module as the wallpaper status check reaches it.
 */
public interface WallpaperInjector {
    WallpaperFileAccess getWallpaperFileAccess(Context context);
}

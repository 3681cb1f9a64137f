package com.android.wallpaper.module;

import android.content.Context;

/**
 * The sizes the picker's sections lay their wallpaper cards out by.
 */
public final class WallpaperModuleProvider {
    private static final WallpaperModuleProvider INSTANCE = new WallpaperModuleProvider();

    public static WallpaperModuleProvider getInstance() {
        return INSTANCE;
    }

    /** A card's height over its width: that of the screen. */
    public float getScaleFactor(Context context) {
        return ScreenSizeCalculator.getInstance().getScreenAspectRatio(context);
    }
}

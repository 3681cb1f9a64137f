package com.launcher.auto.wallpaper;

import android.service.wallpaper.WallpaperService;

/** The auto wallpaper's live wallpaper service. */
public class MuzeiWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

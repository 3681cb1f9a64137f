package com.launcher.theme.store.livewallpaper.bezierclock;

import android.service.wallpaper.WallpaperService;

/** The bezier clock live wallpaper (its drawing comes with its own job). */
public class BezierWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

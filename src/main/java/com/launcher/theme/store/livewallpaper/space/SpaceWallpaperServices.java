package com.launcher.theme.store.livewallpaper.space;

import android.service.wallpaper.WallpaperService;

/** The space live wallpaper (its drawing comes with its own job). */
public class SpaceWallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

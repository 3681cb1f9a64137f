package com.launcher.theme.store.livewallpaper.gradient;

import android.service.wallpaper.WallpaperService;

/** The gradient live wallpaper (its drawing comes with its own job). */
public class GradientWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

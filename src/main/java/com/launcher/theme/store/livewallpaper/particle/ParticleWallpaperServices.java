package com.launcher.theme.store.livewallpaper.particle;

import android.service.wallpaper.WallpaperService;

/**
 * The particle live wallpaper.
 */
public class ParticleWallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

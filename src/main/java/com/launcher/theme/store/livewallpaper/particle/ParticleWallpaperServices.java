// Stand-in for the particle live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.particle;

import android.service.wallpaper.WallpaperService;

public class ParticleWallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

// Stand-in for the space live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.space;

import android.service.wallpaper.WallpaperService;

public class SpaceWallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

// Stand-in for the bezier clock live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.bezierclock;

import android.service.wallpaper.WallpaperService;

public class BezierWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

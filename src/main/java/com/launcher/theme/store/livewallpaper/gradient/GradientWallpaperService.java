// Stand-in for the gradient live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.gradient;

import android.service.wallpaper.WallpaperService;

public class GradientWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

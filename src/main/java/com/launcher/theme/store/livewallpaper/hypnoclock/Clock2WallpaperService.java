// Stand-in for the hypnotic clock live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.hypnoclock;

import android.service.wallpaper.WallpaperService;

public class Clock2WallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

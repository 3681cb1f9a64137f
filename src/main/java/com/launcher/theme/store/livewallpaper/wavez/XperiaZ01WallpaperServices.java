package com.launcher.theme.store.livewallpaper.wavez;

import android.service.wallpaper.WallpaperService;

/** The Xperia Z01 wave live wallpaper (its drawing comes with its own job). */
public class XperiaZ01WallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

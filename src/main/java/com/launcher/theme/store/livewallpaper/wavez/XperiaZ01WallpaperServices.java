// Stand-in for the Xperia Z01 wave live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.wavez;

import android.service.wallpaper.WallpaperService;

public class XperiaZ01WallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

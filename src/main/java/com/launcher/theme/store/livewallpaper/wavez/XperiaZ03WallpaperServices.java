// Stand-in for the Xperia Z03 wave live wallpaper's renderer, which is not rebuilt: a plain wallpaper
// service whose engine draws nothing.
package com.launcher.theme.store.livewallpaper.wavez;

import android.service.wallpaper.WallpaperService;

public class XperiaZ03WallpaperServices extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

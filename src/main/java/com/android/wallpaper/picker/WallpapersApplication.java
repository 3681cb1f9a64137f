/*
 * At process start, installs a WallpaperModuleImpl as the static module provider in ImageSources.
 */
package com.android.wallpaper.picker;

import injection.ImageSources;

import android.app.Application;

import com.android.wallpaper.module.WallpaperModuleImpl;

public class WallpapersApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        ImageSources.moduleProvider = new WallpaperModuleImpl();
    }
}

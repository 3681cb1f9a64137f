package com.android.wallpaper.module;

import android.content.Context;

import app.wallpaper.WallpaperFileAccess;
import prefs.PreferencesFactory;
import prefs.WallpaperPreferences;

/**
 * The wallpaper module that WallpapersApplication installs; the picker reaches its parts through it.
 */
public class WallpaperModuleImpl extends BaseInjector implements WallpaperInjector, a_2, PreferencesFactory {
    private final f_2 bitmapCropper = new f_2();

    @Override
    public c_2 f() {
        return bitmapCropper;
    }

    @Override
    public WallpaperFileAccess getWallpaperFileAccess(Context context) {
        return new WallpaperFileAccess(context.getApplicationContext());
    }

    @Override
    public WallpaperPreferences getPreferences(Context context) {
        return new WallpaperPreferences(context);
    }
}

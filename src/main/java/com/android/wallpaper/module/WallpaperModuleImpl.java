/*
 * One object serves three roles: it hands out a single shared DefaultBitmapCropper, and builds a
 * new WallpaperFileAccess and WallpaperPreferences on each call.
 */
package com.android.wallpaper.module;

import android.content.Context;

import app.wallpaper.WallpaperFileAccess;
import prefs.PreferencesFactory;
import prefs.WallpaperPreferences;

/**
 * The wallpaper module that WallpapersApplication installs; the picker reaches its parts through it.
 */
public class WallpaperModuleImpl extends BaseInjector implements WallpaperInjector, BitmapCropperProvider, PreferencesFactory {
    /**
     * Created once with the module; DefaultBitmapCropper has no fields, so all callers can share
     * it.
     */
    private final DefaultBitmapCropper bitmapCropper = new DefaultBitmapCropper();

    @Override
    public BitmapCropper getBitmapCropper() {
        return bitmapCropper;
    }

    @Override
    public WallpaperFileAccess getWallpaperFileAccess(Context context) {
        // Built on the application context, so the result never holds the caller's activity.
        return new WallpaperFileAccess(context.getApplicationContext());
    }

    @Override
    public WallpaperPreferences getPreferences(Context context) {
        // A fresh instance each call, built on the context as passed.
        return new WallpaperPreferences(context);
    }
}

/*
 * Sets the system wallpaper from one of the app's drawable resources when run; the receiver passed
 * to the constructor is not kept.
 */
package com.a13.launcher;

import android.app.WallpaperManager;
import android.util.Log;

import java.io.IOException;

/**
 * Sets a wallpaper from one of the app's images.
 */
public class ApplyWallpaperRunnable implements Runnable {

    private final int mResId;

    public ApplyWallpaperRunnable(LauncherReceiver receiver, int resId) {
        mResId = resId;
    }

    @Override
    public void run() {
        try {
            // Uses the application instance as its context. An IOException is only logged, so on
            // failure the wallpaper stays as it was.
            WallpaperManager.getInstance(LauncherApplication.mInstance).setResource(mResId);
        } catch (IOException e) {
            Log.e("ApplyWallpaperRunnable", "Unable to set wallpaper", e);
        }
    }
}

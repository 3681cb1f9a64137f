package com.a13.launcher;

import com.android.wallpaper.picker.WallpapersApplication;

/**
 * The launcher's process: the wallpaper application, kept where the launcher's parts can reach it.
 */
public class LauncherApplication extends WallpapersApplication {

    public static LauncherApplication mInstance;

    public LauncherApplication() {
        mInstance = this;
    }
}

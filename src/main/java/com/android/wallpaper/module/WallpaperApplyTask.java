package com.android.wallpaper.module;

import androidx.fragment.app.Fragment;

/**
 * A wallpaper being set from a preview page (fragment), which is told when it is done.
 */
public final class WallpaperApplyTask {
    public final Fragment fragment;

    public WallpaperApplyTask(Fragment fragment) {
        this.fragment = fragment;
    }
}

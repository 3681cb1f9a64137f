package com.android.wallpaper.module;

/**
 * Told whether setting a wallpaper worked.
 */
public interface SetWallpaperCallback {
    void onSuccess();

    void onError(Throwable error);
}

package com.a13.launcher.welcomeguide;

/** Told when more wallpapers of the remote list have arrived. */
public interface MoreWallpaperItemReqListener {
    void onAddMore();
}

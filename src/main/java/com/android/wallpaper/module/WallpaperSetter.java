package com.android.wallpaper.module;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import picker.OptionsDialog;

/** Asks, for a wallpaper being set, where it goes; the listener then sets it there. */
public class WallpaperSetter {

    public void requestDestination(Activity activity, FragmentManager fragmentManager, OptionsDialog.Listener listener,
            boolean isLiveWallpaper) {
        OptionsDialog dialog = new OptionsDialog();
        dialog.listener = listener;
        dialog.show(fragmentManager, "set_wallpaper_dialog");
    }

    public void requestSetWallpaper(Activity activity, FragmentManager fragmentManager, OptionsDialog.Listener listener,
            boolean isLiveWallpaper) {
        requestDestination(activity, fragmentManager, listener, isLiveWallpaper);
    }
}

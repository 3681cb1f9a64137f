package com.launcher.auto.wallpaper.sources;

import android.widget.PopupWindow;

import com.gallerio.compat.ParallaxWallpaperActivity;
import com.gallerio.compat.SortOptionClickListener;

/** The parallax gallery's sort choice (SortOptionClickListener) under the popup's name. */
public class PopupActionListener extends SortOptionClickListener {

    public PopupActionListener(int kind, ParallaxWallpaperActivity activity, PopupWindow popupWindow) {
        super(kind, activity, popupWindow);
    }
}

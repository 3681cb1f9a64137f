package com.android.customization.picker.theme;

import com.android.wallpaper.util.WallpaperColorWrap;

/** The theme page, told the colours of the wallpaper to follow. */
public interface ThemeColorCallback {
    void applyColors(WallpaperColorWrap colors);
}

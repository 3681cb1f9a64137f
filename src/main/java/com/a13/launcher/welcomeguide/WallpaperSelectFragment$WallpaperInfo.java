package com.a13.launcher.welcomeguide;

/** A wallpaper bundled with the app, shown first in the wizard's list. */
public class WallpaperSelectFragment$WallpaperInfo {
    public String themePkg;
    public int titleId;
    public int iconId;
}

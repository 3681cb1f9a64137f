package com.android.wallpaper.module;

/**
 * The wallpaper module that WallpapersApplication installs; the picker reaches its parts through it.
 */
public class WallpaperModuleImpl {
}

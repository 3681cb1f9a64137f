package com.a13.launcher.widget.custom;

/** A bind step of the parallax wallpaper widget's adapter. */
public final class ParallaxWallpaperDisplayWidgetView$Adapter$1 {
    public final ParallaxWallpaperDisplayWidgetView$Adapter this$1;

    public ParallaxWallpaperDisplayWidgetView$Adapter$1(ParallaxWallpaperDisplayWidgetView$Adapter adapter) {
        this$1 = adapter;
    }
}

package com.a13.launcher.widget.custom;

/** The parallax wallpaper widget's list adapter, bound to its widget. */
public final class ParallaxWallpaperDisplayWidgetView$Adapter {
    public final ParallaxWallpaperDisplayWidgetView this$0;

    public ParallaxWallpaperDisplayWidgetView$Adapter(ParallaxWallpaperDisplayWidgetView widget) {
        this$0 = widget;
    }
}

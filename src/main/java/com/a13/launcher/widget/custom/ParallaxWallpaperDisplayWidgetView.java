package com.a13.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The home-screen widget that shows parallax wallpapers; a tap opens the parallax gallery. */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {
    /** Set while the widget handles a touch itself. */
    public static boolean sParallaxWidgetTouch;

    private final ArrayList wallpaperList = new ArrayList();

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickDispatcher(this, 1));
    }

    public static List getWallpaperList(ParallaxWallpaperDisplayWidgetView view) {
        return view.wallpaperList;
    }
}

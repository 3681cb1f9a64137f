package com.android.wallpaper.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.WindowManager;

import app.thumbnail.BitmapCallback;
import app.thumbnail.ViewBitmapCallback;

/**
 * The picker's screen size (getInstance() gives the shared instance) and, built with kind 4 around a
 * ViewBitmapCallback, the callback that shows a scaled bitmap in that callback's view.
 */
public final class ScreenSizeCalculator implements BitmapCallback {
    private static ScreenSizeCalculator instance;

    public final int kind;
    public final Object target;
    public final Resources resources;
    private Point screenSize;

    public ScreenSizeCalculator(int kind, Object target, Resources resources) {
        this.kind = kind;
        this.target = target;
        this.resources = resources;
    }

    public static synchronized ScreenSizeCalculator getInstance() {
        if (instance == null) {
            instance = new ScreenSizeCalculator(0, null, null);
        }
        return instance;
    }

    /** The screen's height over its width, e.g. 2400 / 1080 = 2.22. */
    public float getScreenAspectRatio(Context context) {
        Point size = getScreenSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        return (float) size.y / size.x;
    }

    /** The display's full size in portrait, read once. */
    public synchronized Point getScreenSize(Display display) {
        if (screenSize == null) {
            Point real = new Point();
            display.getRealSize(real);
            screenSize = new Point(Math.min(real.x, real.y), Math.max(real.x, real.y));
        }
        return screenSize;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((ViewBitmapCallback) target).view.setImageDrawable(new BitmapDrawable(resources, bitmap));
    }
}

package com.android.wallpaper.module;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/**
 * The bitmap cropper (the app's class under a shortened name): it loads the region at the scale,
 * e.g. a 1000x2000 region at 0.5 as 500x1000, and reports a failed load as an error.
 */
public final class f_2 implements c_2 {

    @Override
    public void a(ThumbnailLoader loader, float scale, Rect rect, boolean rtl, b callback) {
        loader.loadFromRect(rect, Math.round(rect.width() * scale), Math.round(rect.height() * scale), rtl, bitmap -> {
            if (bitmap != null) {
                callback.a(bitmap);
            } else {
                callback.onError(new IllegalStateException("No bitmap for the region " + rect));
            }
        });
    }
}

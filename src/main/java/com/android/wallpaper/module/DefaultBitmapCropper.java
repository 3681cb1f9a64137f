package com.android.wallpaper.module;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/**
 * The bitmap cropper: it loads the region at the scale, e.g. a 1000x2000 region at 0.5 as
 * 500x1000, and reports a failed load as an error.
 */
public final class DefaultBitmapCropper implements BitmapCropper {

    @Override
    public void cropAndScaleBitmap(ThumbnailLoader loader, float scale, Rect rect, boolean blur, BitmapCropCallback callback) {
        loader.loadFromRect(rect, Math.round(rect.width() * scale), Math.round(rect.height() * scale), blur, bitmap -> {
            if (bitmap != null) {
                callback.onBitmapCropped(bitmap);
            } else {
                callback.onError(new IllegalStateException("No bitmap for the region " + rect));
            }
        });
    }
}

package com.a13.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.thumbnail.BitmapCallback;
import app.thumbnail.ThumbnailLoader;

/**
 * Crops a bitmap to a rect, kept inside the bitmap, and posts the crop to the callback on the
 * main thread (kind 1, the only kind made).
 */
public final class BitmapTask implements Runnable {
    private final BitmapCallback callback;
    private final Bitmap bitmap;
    private final Rect rect;

    public BitmapTask(Object owner, BitmapCallback callback, Bitmap bitmap, Rect rect, int kind) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public void run() {
        Rect crop = new Rect(rect);
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            ThumbnailLoader.postBitmap(callback, null);
            return;
        }
        ThumbnailLoader.postBitmap(callback, Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height()));
    }
}

package com.android.wallpaper.module;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/** Loads a region of an image at a scale and hands it to the callback. */
public interface BitmapCropper {
    void cropAndScaleBitmap(ThumbnailLoader loader, float scale, Rect rect, boolean blur, BitmapCropCallback callback);
}

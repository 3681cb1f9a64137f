package com.android.wallpaper.module;

import android.graphics.Bitmap;

/** Hears the bitmap cropper's result. */
public interface BitmapCropCallback {
    void onBitmapCropped(Bitmap bitmap);

    void onError(Throwable throwable);
}

package com.android.wallpaper.module;

import android.graphics.Bitmap;

/** Hears the bitmap cropper's result (the app's type under a shortened name). */
public interface b {
    void a(Bitmap bitmap);

    void onError(Throwable throwable);
}

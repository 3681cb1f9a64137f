package com.android.wallpaper.module;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/** Loads a region of an image at a scale and hands it to the callback (the app's type under a shortened name). */
public interface c_2 {
    void a(ThumbnailLoader loader, float scale, Rect rect, boolean rtl, b callback);
}

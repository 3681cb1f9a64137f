package com.android.wallpaper.module;

/** Gets a scaled bitmap, or the error that stopped it. */
public interface BitmapCallback extends app.thumbnail.BitmapCallback {
    void onError(Throwable error);
}

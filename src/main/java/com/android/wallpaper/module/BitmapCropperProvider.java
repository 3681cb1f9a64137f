package com.android.wallpaper.module;

/** The wallpaper module as the thumbnail code reaches it: its bitmap cropper. */
public interface BitmapCropperProvider {
    BitmapCropper getBitmapCropper();
}

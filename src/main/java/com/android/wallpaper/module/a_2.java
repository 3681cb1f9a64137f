package com.android.wallpaper.module;

/** The wallpaper module as the thumbnail code reaches it: f = the bitmap cropper. */
public interface a_2 {
    c_2 f();
}

package com.bumptech.glide.load.data;

/** Where an app fetcher hands its data (Glide's DataCallback.onDataReady, under the app's name). */
public interface d {
    void d(Object data);
}

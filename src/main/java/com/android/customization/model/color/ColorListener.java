package com.android.customization.model.color;

/**
 * Hears that options could not be loaded.
 */
public interface ColorListener {
    void onError(Throwable error);
}

package com.android.wallpaper.module;

import android.content.Context;

import app.billing.CompositeAdapter;

/**
 * The wallpaper module as the picker's models reach it (sources.ImageSources.getInstance()).
 */
public interface Injector {
    /** The logger of the picker's events. */
    CompositeAdapter getCompositeAdapter(Context context);
}

/*
 * Holds one instance each of the partner provider, wallpaper fetcher, wallpaper persister and
 * composite adapter, creating each on its first request. Every getter is synchronized on the
 * injector, so threads asking at the same moment still share a single instance.
 */
package com.android.wallpaper.module;

import android.content.Context;

import app.billing.CompositeAdapter;

/**
 * The wallpaper module's shared parts, each made on first use: the partner's resources, the
 * current wallpaper fetcher, the wallpaper persister and the event logger.
 */
public class BaseInjector implements Injector {
    private PartnerProvider partnerProvider;
    private WallpaperModel wallpaperFetcher;
    private WallpaperPersister wallpaperPersister;
    private CompositeAdapter eventLogger;

    public synchronized PartnerProvider getPartnerProvider(Context context) {
        if (partnerProvider == null) {
            // Built from the application context, so the cached object keeps no reference to the
            // caller's activity.
            partnerProvider = new PartnerProvider(context.getApplicationContext());
        }
        return partnerProvider;
    }

    public synchronized WallpaperModel getWallpaperFetcher(Context context) {
        if (wallpaperFetcher == null) {
            wallpaperFetcher = new WallpaperModel(context.getApplicationContext());
        }
        return wallpaperFetcher;
    }

    public synchronized WallpaperPersister getWallpaperPersister(Context context) {
        if (wallpaperPersister == null) {
            wallpaperPersister = new WallpaperPersister(context.getApplicationContext());
        }
        return wallpaperPersister;
    }

    @Override
    public synchronized CompositeAdapter getCompositeAdapter(Context context) {
        if (eventLogger == null) {
            // Unlike the other parts, this one is made without a context.
            eventLogger = new CompositeAdapter(0);
        }
        return eventLogger;
    }
}

package com.ironsource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.launcher.theme.store.ThemeApplyActivity;

import com.android.wallpaper.module.CategoryManager;

import java.util.ArrayList;

import app.callback.CallbackHub;
import app.picker.LiveWallpaperEntry;
import wallpaper.WallpaperUtils;

/**
 * The app's background jobs under a shortened name (not ironSource's). Kind 4 sets a theme's bitmap
 * (arg2) as home wallpaper at the screen size arg1; kind 5 reads a live-wallpaper entry's list again
 * (with the context arg1) and hands a copy, taken under its lock, to the callback arg2 on the main thread.
 */
public final class gy implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public gy(Object target, int kind, Object arg1, Object arg2) {
        this.target = target;
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            WallpaperUtils.setWallpaper((ThemeApplyActivity) target, (Bitmap) arg2, (PointF) arg1, 1);
            return;
        }
        LiveWallpaperEntry entry = (LiveWallpaperEntry) target;
        ArrayList copy;
        synchronized (entry.lock) {
            // Read again: a wallpaper app came, went or changed.
            entry.wallpapers.clear();
            entry.packageNames.clear();
            CategoryManager.readLiveWallpapers((Context) arg1, entry.wallpapers, entry.packageNames);
            copy = new ArrayList(entry.wallpapers);
        }
        new Handler(Looper.getMainLooper()).post(() -> ((CallbackHub) arg2).applyLoadedWallpapers(copy));
    }
}

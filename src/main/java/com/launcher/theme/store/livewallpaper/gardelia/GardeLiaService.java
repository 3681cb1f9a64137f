package com.launcher.theme.store.livewallpaper.gardelia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import app.gardelia.preview.ActionTask;
import app.gardelia.preview.GardeLiaEngine;

/**
 * The video live wallpaper ("GardeLia"). An instance made with new only serves setToWallpaper,
 * which opens the system preview of this service.
 */
public class GardeLiaService extends WallpaperService {
    /** Whether the system is running this wallpaper service. */
    public static boolean isRunning;
    public GardeLiaEngine engine;
    public Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        engine = new GardeLiaEngine(this);
        return engine;
    }

    public void setToWallpaper(Context context) {
        new Handler(Looper.getMainLooper()).post(new ActionTask(0, this, context));
    }
}

package com.launcher.theme.store.livewallpaper.gardelia;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import androidx.core.content.ContextCompat;

import app.gardelia.preview.ActionReceiver;
import app.gardelia.preview.ActionTask;
import app.gardelia.preview.GardeLiaEngine;

/**
 * The video live wallpaper ("GardeLia"): its engine plays the stored video, and "change_video"
 * switches it. An instance made with new only serves setToWallpaper, which opens the system
 * preview of this service.
 */
public class GardeLiaService extends WallpaperService {
    /** Whether the system is running this wallpaper service. */
    public static boolean isRunning;
    public GardeLiaEngine engine;
    public Context appContext;
    private ActionReceiver changeReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        isRunning = true;
        changeReceiver = new ActionReceiver(this, 0);
        ContextCompat.registerReceiver(this, changeReceiver, new IntentFilter("change_video"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        unregisterReceiver(changeReceiver);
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

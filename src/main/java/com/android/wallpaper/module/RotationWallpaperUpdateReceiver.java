package com.android.wallpaper.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a13.launcher.widget.custom.DispatchRunnable;

/**
 * After a boot or an unlock, sets the rotating wallpaper that was saved while the device was
 * locked (DispatchRunnable task 3, which ends the broadcast when it is done).
 */
public class RotationWallpaperUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new DispatchRunnable(null, 3, context, goAsync())).start();
    }
}

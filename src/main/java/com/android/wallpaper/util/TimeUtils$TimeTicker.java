/*
 * Broadcast receiver that calls onTick on its listener for every intent it receives, whatever the
 * action.
 */
package com.android.wallpaper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.TickListener;

public class TimeUtils$TimeTicker extends BroadcastReceiver {
    public TickListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        TickListener tickListener = this.listener;
        // With no listener set, broadcasts are dropped silently.
        if (tickListener != null) {
            tickListener.onTick();
        }
    }
}

package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The image loader's connectivity monitor (under a shortened name): d is whether the device is
 * connected, kept by receiver f, which e says is registered with context a.
 */
public final class x_2 {
    public final Context a;
    public boolean d;
    public boolean e;
    public final BroadcastReceiver f = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            d = c();
        }
    };

    public x_2(Context context) {
        this.a = context.getApplicationContext();
    }

    public boolean c() {
        NetworkInfo info = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

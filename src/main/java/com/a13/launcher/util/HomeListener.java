/*
 * Between startWatch and stopWatch, registers itself on the given context for close-system-dialogs
 * broadcasts, and each matching broadcast calls the listener set through setOnHomePressedListener.
 */
package com.a13.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key is pressed: the system closes its dialogs with the reason
 * "homekey".
 */
public class HomeListener extends BroadcastReceiver {

    private final Context mContext;
    private HomeListener$OnHomePressedListener mListener;

    public HomeListener(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(HomeListener$OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
    }

    public void stopWatch() {
        // Call only after startWatch: unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other reasons and a null listener are ignored, so the listener may be set before or
        // after startWatch.
        if ("homekey".equals(intent.getStringExtra("reason")) && mListener != null) {
            mListener.onHomePressed();
        }
    }
}

package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The app's receiver under this name: shows the workspace preview surface once the launcher has
 * drawn its home screen there.
 */
public final class u extends BroadcastReceiver {
    public final View surface;

    public u(View surface) {
        this.surface = surface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        surface.setVisibility(View.VISIBLE);
    }
}

package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import preview.PreviewViewRegistry;

/**
 * The app's receiver under this name: once the launcher has drawn its home screen for this
 * surface's callback id, it lays that view over the surface, in place of the one shown before.
 */
public final class u extends BroadcastReceiver {
    public final View surface;
    public final int callbackId;
    private View shown;

    public u(View surface) {
        this.surface = surface;
        this.callbackId = System.identityHashCode(surface);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        View preview = PreviewViewRegistry.views.get(callbackId);
        if (preview != null) {
            PreviewViewRegistry.views.remove(callbackId);
            show(preview);
        }
    }

    /** Shows the preview just above the surface, or none when it is null. */
    public void show(View preview) {
        ViewGroup parent = (ViewGroup) surface.getParent();
        if (shown != null && parent != null) {
            parent.removeView(shown);
        }
        shown = preview;
        if (preview != null && parent != null) {
            parent.addView(preview, parent.indexOfChild(surface) + 1,
                    new ViewGroup.LayoutParams(preview.getMeasuredWidth(), preview.getMeasuredHeight()));
            surface.setVisibility(View.VISIBLE);
        }
    }
}

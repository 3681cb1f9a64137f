package com.launcher.auto.wallpaper;

import android.view.View;

import app.callback.ActionCallback;
import app.views.ViewCallbackHelper;
import app.widgets.WidgetHelper;

/**
 * Shows whether a feature is on: kind 1 on a ViewCallbackHelper's view, other kinds on a
 * WidgetHelper's view.
 */
public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean enabled;

    public StateRunnable(int kind, Object owner, boolean enabled) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        Object helper = ((ActionCallback) owner).source;
        View view = kind == 1 ? ((ViewCallbackHelper) helper).view : ((WidgetHelper) helper).view;
        view.setActivated(enabled);
    }
}

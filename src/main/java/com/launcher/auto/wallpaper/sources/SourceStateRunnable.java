package com.launcher.auto.wallpaper.sources;

import app.callback.CallbackHub;

import selector.SourceSelector;

/**
 * Shows on the source chooser whether its selected source can be used.
 */
public final class SourceStateRunnable implements Runnable {
    public final CallbackHub hub;
    public final boolean available;

    public SourceStateRunnable(CallbackHub hub, boolean available) {
        this.hub = hub;
        this.available = available;
    }

    @Override
    public void run() {
        ((SourceSelector) hub.coordinator).rootView.setEnabled(available);
    }
}

package com.launcher.auto.wallpaper.render;

import app.host.LockScreenHost;

/**
 * Draws the lock screen's picture again, on the host's thread.
 */
public final class RenderRunnable implements Runnable {
    public final LockScreenHost host;
    public final int kind;

    public RenderRunnable(LockScreenHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.render();
    }
}

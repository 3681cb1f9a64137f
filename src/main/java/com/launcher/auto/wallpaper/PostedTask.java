package com.launcher.auto.wallpaper;

import app.gridcontrol.GridSection;
import app.util.MultiAdapter;

/**
 * Posted when a grid is applied (kind 1, the only kind made): tells the grid section's preview
 * whether the wallpaper shows.
 */
public final class PostedTask implements Runnable {
    private final Object owner;
    private final boolean value;

    public PostedTask(int kind, Object owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((GridSection) ((MultiAdapter) owner).target).dataSource.getPendingData().setValue(value);
    }
}

package com.android.customization.model.color;

import settings.ReferenceCleaner;

/** Kind 4: turns the wallpaper-colour icons on or off for real. */
public final class ColorSettingTask implements Runnable {
    private final ReferenceCleaner cleaner;
    private final boolean enabled;

    public ColorSettingTask(int kind, ReferenceCleaner cleaner, boolean enabled) {
        this.cleaner = cleaner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        cleaner.store.setEnabled(enabled);
    }
}

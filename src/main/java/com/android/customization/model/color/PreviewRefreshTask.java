package com.android.customization.model.color;

import app.aldabex.IconDecoratorSection;
import app.callback2.TaggedCallback;
import app.picker.PendingViewModel;

import themesection.ThemeSection;

/**
 * After an option is applied, tells the section's preview to redraw, with or without the
 * wallpaper. Kind 0 is the colour section, 1 the icon decorator section, 2 the theme section.
 */
public final class PreviewRefreshTask implements Runnable {
    public final int kind;
    public final TaggedCallback callback;
    public final boolean wallpaperShowing;

    public PreviewRefreshTask(int kind, TaggedCallback callback, boolean wallpaperShowing) {
        this.kind = kind;
        this.callback = callback;
        this.wallpaperShowing = wallpaperShowing;
    }

    @Override
    public void run() {
        PendingViewModel model;
        switch (kind) {
            case 0:
                model = ((ColorSectionBase) ((ColorSectionCallback) callback.callbackImpl).section).dataSource;
                break;
            case 1:
                model = ((IconDecoratorSection) callback.callbackImpl).dataSource;
                break;
            default:
                model = ((ThemeSection) callback.callbackImpl).dataSource;
                break;
        }
        model.getPendingData().setValue(wallpaperShowing);
    }
}

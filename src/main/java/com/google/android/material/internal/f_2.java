package com.google.android.material.internal;

import app.launcher.util.CallbackDispatcher;
import app.picker.PendingViewModel;

import sections.SectionController;

/**
 * Posted when a picker page has applied its choice (kind 1, owner: the section's dispatcher): the
 * section's listener, the preview's model, redraws it with or without the wallpaper.
 */
public final class f_2 implements Runnable {
    private final Object owner;
    private final boolean value;

    public f_2(int kind, Object owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((PendingViewModel) ((SectionController) ((CallbackDispatcher) owner).target).listener).getPendingData().setValue(value);
    }
}

package com.launcher.auto.wallpaper.render;

import app.aldabex.AldaBexStore;
import app.aldabex.IconDecoratorSection;
import app.callback2.TaggedCallback;

/**
 * The icon-decorator section's deferred refresh (kind 3): saves the selection to the store, whose
 * success refreshes the section's preview.
 */
public final class SelectorRunnable implements Runnable {

    private final IconDecoratorSection section;

    public SelectorRunnable(IconDecoratorSection section, int kind) {
        this.section = section;
    }

    @Override
    public void run() {
        AldaBexStore store = section.store;
        store.saveOptions(section.selectedOptions, new TaggedCallback(section, 10));
    }
}

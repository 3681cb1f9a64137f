package com.bumptech.glide.manager;

import android.content.ContentValues;

import com.ironsource.cy;
import com.spx.egl.MPlayerView;

import app.aldabex.AldaBexStore;
import app.gardelia.preview.ActionTask;

/**
 * The app's own task under a shortened name (not Glide's), chosen by kind. 4 starts the icon
 * decorators' preview from the saved selection: it copies icon_decorator_name to
 * icon_decorator_name_preview in the launcher's provider. 5 runs once a player view's render thread
 * has its renderer ready, and starts the video.
 */
public final class v implements Runnable {

    private final Object target;
    private final int kind;

    public v(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((MPlayerView) ((ActionTask) target).target).player.mediaPlayer.start();
            return;
        }
        AldaBexStore store = (AldaBexStore) target;
        ContentValues values = new ContentValues();
        values.put("name", cy.readSelection(store, "icon_decorator_name"));
        store.storage.context.getContentResolver().update(
                store.storage.info.forPath("icon_decorator_name_preview"), values, null, null);
    }
}

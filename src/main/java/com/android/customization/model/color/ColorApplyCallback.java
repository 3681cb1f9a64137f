package com.android.customization.model.color;

import callback.ApplyCallback;

import listener.ApplyListener;

/** Tells how applying the colour section's options ended: the first listener on success, the second on error. */
public final class ColorApplyCallback implements ApplyCallback {
    private final ApplyListener successListener;
    private final ApplyListener errorListener;

    public ColorApplyCallback(ColorSectionController section, ApplyListener successListener, ApplyListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onSuccess() {
        successListener.onApplied();
    }

    @Override
    public void onError(Throwable error) {
        errorListener.onApplied();
    }
}

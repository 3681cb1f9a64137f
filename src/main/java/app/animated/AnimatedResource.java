/*
 * Wraps a decoded AnimatedImageDrawable as a ResourceFuture whose get() returns that same drawable
 * instance on every call.
 */
package app.animated;

import android.graphics.drawable.AnimatedImageDrawable;

import app.billing.ResourceFuture;

/**
 * A decoded animated image.
 */
public final class AnimatedResource implements ResourceFuture {
    private final AnimatedImageDrawable drawable;

    public AnimatedResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return drawable;
    }
}

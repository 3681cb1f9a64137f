package com.android.customization.model.color;

/**
 * The callback of a colour option being applied (the app's type under a shortened name); b is the
 * colour section it applies for.
 */
public final class x_2 {
    public final Object b;

    public x_2(Object section) {
        this.b = section;
    }
}

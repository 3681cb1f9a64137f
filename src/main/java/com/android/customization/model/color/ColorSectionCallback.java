package com.android.customization.model.color;

/**
 * The callback of a colour option being applied; section is the colour section it applies for.
 */
public final class ColorSectionCallback {
    public final Object section;

    public ColorSectionCallback(Object section) {
        this.section = section;
    }
}

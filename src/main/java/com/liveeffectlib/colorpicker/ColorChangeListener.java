package com.liveeffectlib.colorpicker;

/**
 * Hears the colour a user picked.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}

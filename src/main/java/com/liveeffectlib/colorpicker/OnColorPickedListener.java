package com.liveeffectlib.colorpicker;

/**
 * Hears the colour picked in the colour picker.
 */
public interface OnColorPickedListener {
    void onColorPicked(int color);
}

package com.android.customization.model.color;

/**
 * Hears the colour chosen on a colour panel.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}

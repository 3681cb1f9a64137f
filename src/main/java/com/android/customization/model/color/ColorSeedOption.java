package com.android.customization.model.color;

/**
 * A colour option whose palette grows from one seed colour, such as a wallpaper's.
 */
public class ColorSeedOption extends ColorOption {
}

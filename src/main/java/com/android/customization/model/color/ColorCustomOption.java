package com.android.customization.model.color;

/**
 * A colour option of the theme picker.
 */
public class ColorCustomOption {
}

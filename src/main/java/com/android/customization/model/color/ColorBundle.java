package com.android.customization.model.color;

/**
 * A preset colour option: a fixed set of colours.
 */
public class ColorBundle extends ColorOption {
}

package com.android.customization.model.color;

/** The colour option that turns the colours off again. */
public class ColorResetOption extends ColorOption {
}

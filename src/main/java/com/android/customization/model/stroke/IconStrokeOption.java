package com.android.customization.model.stroke;

/**
 * The stroke drawn around icons by an icon colour option; an option without one gets it empty.
 */
public class IconStrokeOption {
}

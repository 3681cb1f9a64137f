package app.color;

import app.hue.HueInput;

/**
 * Gives the hue rotation, in degrees, for a colour scheme built from a hue.
 */
public interface HueFunction {
    double getRotation(HueInput hueInput);
}

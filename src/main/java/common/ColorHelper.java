/*
 * Thin wrappers over android.graphics.Color converting packed ARGB ints, Color objects and HSV.
 */
package common;

import android.graphics.Color;

/**
 * Colour conversions of the colour extraction.
 */
public class ColorHelper {

    public static Color toColor(int argb) {
        return Color.valueOf(argb);
    }

    public static int toArgb(Color color) {
        return color.toArgb();
    }

    public static void toHsv(int argb, float[] hsv) {
        // hsv needs at least three entries, which are overwritten.
        Color.colorToHSV(argb, hsv);
    }
}

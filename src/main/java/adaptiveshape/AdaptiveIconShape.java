package adaptiveshape;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The outlines an app icon can be cut to. label is the shape's value in the icon-shape preference
 * ("pref_override_icon_shape"); NONE leaves icons as their apps draw them.
 */
public enum AdaptiveIconShape {
    NONE("Use system default"),
    CIRCLE("Circle"),
    SQUIRCLE("Squircle"),
    ROUNDED_SQUARE("Rounded square"),
    SQUARE("Square");

    public final String label;

    AdaptiveIconShape(String label) {
        this.label = label;
    }

    /** The shape with that label, or NONE. */
    public static AdaptiveIconShape fromLabel(String label) {
        for (AdaptiveIconShape shape : values()) {
            if (shape.label.equals(label)) {
                return shape;
            }
        }
        return NONE;
    }

    /** The outline filling a size x size square; NONE and SQUARE are the square itself. */
    public Path getPath(float size) {
        Path path = new Path();
        float half = size / 2;
        switch (this) {
            case CIRCLE:
                path.addCircle(half, half, half, Path.Direction.CW);
                break;
            case SQUIRCLE:
                // Each quarter bends towards the square's corner, between a circle and a square.
                path.moveTo(0, half);
                path.cubicTo(0, 0, 0, 0, half, 0);
                path.cubicTo(size, 0, size, 0, size, half);
                path.cubicTo(size, size, size, size, half, size);
                path.cubicTo(0, size, 0, size, 0, half);
                path.close();
                break;
            case ROUNDED_SQUARE:
                path.addRoundRect(new RectF(0, 0, size, size), size * 0.2f, size * 0.2f, Path.Direction.CW);
                break;
            default:
                path.addRect(0, 0, size, size, Path.Direction.CW);
                break;
        }
        return path;
    }
}

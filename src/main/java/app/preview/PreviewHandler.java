package app.preview;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Gives the scale at which a preview of the given size fits its frame.
 */
public interface PreviewHandler {
    float getScaleFactor(Point size, RectF frame);
}

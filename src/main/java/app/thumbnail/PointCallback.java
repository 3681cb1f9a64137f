/*
 * Receives an image size, or null when the source cannot tell it.
 */
package app.thumbnail;

import android.graphics.Point;

public interface PointCallback {
  void onSizeKnown(Point size);
}

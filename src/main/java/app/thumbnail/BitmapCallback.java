/*
 * Receives a bitmap once an asynchronous image load has finished.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapLoaded(Bitmap bitmap);
}

package pool;

import android.graphics.Bitmap;

/**
 * Gives bitmaps of a size and config; release() lets go of what it holds.
 */
public interface BitmapSource {
    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void release();
}

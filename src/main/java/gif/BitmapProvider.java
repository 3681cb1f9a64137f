package gif;

import android.graphics.Bitmap;

/**
 * Hands out frame bitmaps to a GIF decoder and takes them back when it is done.
 */
public interface BitmapProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}

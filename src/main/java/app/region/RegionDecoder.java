package app.region;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Decodes parts of a large image.
 */
public interface RegionDecoder {
    Bitmap decodeRegion(Rect rect, BitmapFactory.Options options);

    int getWidth();

    int getHeight();
}

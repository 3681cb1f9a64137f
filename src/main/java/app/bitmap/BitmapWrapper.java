package app.bitmap;

import android.graphics.Bitmap;

import app.common.BitmapCache;

/**
 * A bitmap held as a loaded resource, with the cache it goes back to.
 */
public final class BitmapWrapper {
    public final Bitmap bitmap;
    public final BitmapCache cache;

    public BitmapWrapper(Bitmap bitmap, BitmapCache cache) {
        this.bitmap = bitmap;
        this.cache = cache;
    }
}

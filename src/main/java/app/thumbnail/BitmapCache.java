/*
 * Wraps another ThumbnailLoader. Both load calls first look in one static LRU cache keyed by the
 * wrapped loader, size, crop rectangle and blur flag. A hit is answered at once on the calling
 * thread; a miss hands the load to the wrapped loader. Size queries, plain bitmap loads and crop
 * application pass straight through with no caching.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LruCache;

import androidx.window.embedding.CallbackAdapter;

/**
 * An image whose loaded bitmaps are kept, shared by all images, up to an eighth of the memory
 * limit: a load asked for again is answered from the cache.
 */
public final class BitmapCache extends ThumbnailLoader {
    /**
     * The limit and the sizes are both in bytes, since sizeOf counts each bitmap's bytes; with a
     * 256 MB heap limit, the cache holds up to 32 MB.
     */
    public static final LruCache<BitmapCacheKey, Bitmap> bitmaps =
            new LruCache<BitmapCacheKey, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(BitmapCacheKey key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    public final ThumbnailLoader loader;

    public BitmapCache(Context context, ThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        BitmapCacheKey key = new BitmapCacheKey(loader, width, height, null, false);
        Bitmap cached = bitmaps.get(key);
        if (cached != null) {
            callback.onBitmapLoaded(cached);
        } else {
            loader.loadAsync(width, height, new CallbackAdapter(3, key, callback));
        }
    }

    @Override
    public void loadFromRect(Rect rect, int width, int height, boolean blur, BitmapCallback callback) {
        // The rectangle is copied so that a caller changing its own Rect afterwards cannot alter
        // the stored key.
        BitmapCacheKey key = new BitmapCacheKey(loader, width, height, new Rect(rect), blur);
        Bitmap cached = bitmaps.get(key);
        if (cached != null) {
            callback.onBitmapLoaded(cached);
        } else {
            loader.loadFromRect(rect, width, height, blur, new CallbackAdapter(3, key, callback));
        }
    }

    @Override
    public void fetchSize(Activity activity, PointCallback callback) {
        loader.fetchSize(activity, callback);
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        return loader.loadBitmap(context);
    }

    @Override
    public void applyRect(Context context, Rect crop) {
        loader.applyRect(context, crop);
    }
}

package app.common;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Glide's bitmap pool under the app's name. */
public interface BitmapCache extends BitmapPool {
}

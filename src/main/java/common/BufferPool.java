package common;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The image loader's pool of byte buffers.
 */
public interface BufferPool extends ArrayPool {
}

package stream;

import common.BufferPool;

import java.io.InputStream;

/**
 * The image loader's buffered stream, whose buffer comes from and goes back to a pool.
 */
public class RecyclableBufferedInputStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {

    public RecyclableBufferedInputStream(InputStream in, BufferPool pool) {
        super(in, pool);
    }
}

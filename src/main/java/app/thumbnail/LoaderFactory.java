/*
 * Creates one of five loaders, selected by the type given at construction: 0 gives
 * ThumbnailModelLoader and 1 gives ImageSourceModelLoader, while 3 and every unmatched type wrap a
 * loader that multiFactory returns for a pair of classes.
 */
package app.thumbnail;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

public final class LoaderFactory implements f2.c0_2 {
    public final int type;

    public LoaderFactory(int type) {
        this.type = type;
    }

    @Override public final f2.b0_2 b(f2.j0_2 multiFactory) {
        switch (type) {
            case 0:
                return new ThumbnailModelLoader();
            case 1:
                return new ImageSourceModelLoader();
            case 2:
                return new f2.p0_2(1);
            case 3:
                return new f2.m0_2(multiFactory.c(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new f2.t0_2(multiFactory.c(f2.q.class, InputStream.class));
        }
    }

}

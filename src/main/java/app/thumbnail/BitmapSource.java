/*
 * Uri-based image source that keeps the decoded bitmap once loadThumbnail succeeds. ImageTarget
 * stores that bitmap in the bitmap field, and getDimensions and openInputStream then answer from
 * it instead of the Uri.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import app.picker.ThumbnailLoadCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapSource extends UriThumbnailLoader {
    public Bitmap bitmap;

    /**
     * The first size found is cached in dimensions, so a bitmap set later does not change a size
     * that has already been answered.
     */
    @Override public final Point getDimensions() {
        if (dimensions != null) {
            return dimensions;
        }
        if (bitmap != null) {
            return dimensions = new Point(bitmap.getWidth(), bitmap.getHeight());
        }
        return super.getDimensions();
    }

    @Override public final InputStream openInputStream() {
        if (bitmap != null) {
            // Re-encodes the bitmap in memory as JPEG at quality 100; before any bitmap has been
            // loaded there is no stream and null is returned.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            return new ByteArrayInputStream(stream.toByteArray());
        }
        return null;
    }

    @Override
    public final void loadThumbnail(Context context, ImageView view, int color, ThumbnailLoadCallback listener) {
        com.bumptech.glide.t builder =
                com.bumptech.glide.c_2.i(context).l((q2.g) new q2.g()
                        .x(g2.a_2.b,
                                30000)).b().P(uri);
        com.bumptech.glide.t placeholderBuilder = builder.H_2(options.t(new ColorDrawable(color)));
        // The ImageTarget receives the result and writes a non-null bitmap back into this source.
        placeholderBuilder.N(new ImageTarget(this, view, view, listener), null, placeholderBuilder, u2.i_2.a);
    }

    public BitmapSource(Context context, Uri thumbnailSource) {
        super(context, thumbnailSource);
    }

}

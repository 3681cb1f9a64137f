/*
 * A Glide transformation that centre-crops a bitmap to the requested size, then rounds its
 * corners. The radius is fixed in pixels when the object is made, and the cache key, equals and
 * hashCode all include it, so instances with different radii produce distinct cache entries.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A wallpaper preview tile: cropped to fill, with 4 dp rounded corners. */
public class PreviewTransformation extends BitmapTransformation {
    private static final byte[] ID = "image.PreviewTransformation".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public PreviewTransformation(Context context) {
        // Converts 4 dp into pixels; at density 2.75 this gives Math.round(11.0) = 11.
        radius = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Adding the radius to the key keeps a cached tile made at one screen density from being
        // reused at another.
        messageDigest.update(Integer.toString(radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PreviewTransformation && ((PreviewTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Depends only on the radius, as equals does, so equal transformations always have the
        // same hash.
        return "image.PreviewTransformation".hashCode() * 31 + radius;
    }
}

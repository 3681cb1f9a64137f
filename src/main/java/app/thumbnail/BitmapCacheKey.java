package app.thumbnail;

import android.graphics.Rect;

/** What a cached bitmap was loaded as: the image, the size, and the region (null for the whole image). */
public record BitmapCacheKey(ThumbnailLoader loader, int width, int height, Rect rect, boolean blur) {
}

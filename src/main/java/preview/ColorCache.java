package preview;

import app.thumbnail.ThumbnailLoader;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.Map;
import java.util.WeakHashMap;

/** The colours taken from each wallpaper image, kept while the image is. */
public final class ColorCache {
    public static final Map<ThumbnailLoader, WallpaperColorWrap> colors = new WeakHashMap<>();
}

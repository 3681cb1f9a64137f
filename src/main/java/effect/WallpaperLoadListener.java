package effect;

import java.util.ArrayList;

/**
 * Hears the wallpaper lists a loader gives: first from its cache, then from a fresh update, or
 * its failure.
 */
public interface WallpaperLoadListener {
    void onCacheLoad(ArrayList wallpapers, ArrayList mineWallpapers);

    void onLoadNewUpdate(ArrayList wallpapers, ArrayList mineWallpapers);

    void onLoadFail(Exception e);
}

package wallpaper;

import android.content.Context;

import util.CollectionUtils;

/**
 * Sets the particle live wallpaper: its title, its background and the service that draws it.
 */
public final class LiveWallpaperUtil {

    public static void saveWallpaperTitle(Context context, String title) {
        CollectionUtils.setParticleName(context, title);
    }

    public static void saveWallpaperPath(Context context, String path) {
        CollectionUtils.setParticleBackground(context, path);
    }

    public static void setLiveWallpaper(Context context, Class service) {
        CollectionUtils.setLiveWallpaper(context, service);
    }
}

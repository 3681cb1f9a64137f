package w6;

/**
 * Defaults of the current wallpaper fetcher; reading sInstance makes sure the class is loaded.
 */
public final class WallpaperDefaults {
    public static int sInstance;
}

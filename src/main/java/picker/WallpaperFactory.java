package picker;

/**
 * The picker's navigation as the wallpaper section sees it: its wallpaper button opens the
 * wallpaper picker through it.
 */
public interface WallpaperFactory extends WallpaperHelper {
}

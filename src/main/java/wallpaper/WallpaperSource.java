package wallpaper;

/**
 * A place the wallpaper picker can take wallpapers from, shown as a tile of its source panel.
 */
public class WallpaperSource {
}

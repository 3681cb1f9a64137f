package app.picker;

/**
 * Hears the wallpaper categories as they are fetched, one at a time, then that fetching is done.
 */
public interface CategoryListener {
    void submitState(WallpaperCategory category);

    void refreshAdapter();
}

package category;

import app.picker.WallpaperCategory;

/**
 * Told when the wallpaper categories have been read, and when one is chosen.
 */
public interface CategoryReceiver {
    void doneFetchingCategories();

    void onCategorySelected(WallpaperCategory category);
}

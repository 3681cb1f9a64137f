package app.theme;

import prefs.PreviewPreferences;

/**
 * The picker's preferences as the grid section reads them: enabled is whether the wallpaper shows.
 */
public interface ThemePreferences extends PreviewPreferences {
    default boolean isEnabled() {
        return isWallpaperShowing();
    }
}

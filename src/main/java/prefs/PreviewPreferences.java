package prefs;

/**
 * The picker's preferences as its previews read them.
 */
public interface PreviewPreferences {
    boolean isWallpaperShowing();
}

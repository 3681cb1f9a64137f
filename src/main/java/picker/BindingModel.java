package picker;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Opens the full preview of a wallpaper shown on a card of the home (isHome) or lock screen.
 */
public interface BindingModel {
    void showPreview(WallpaperInfo wallpaper, boolean isHome);
}

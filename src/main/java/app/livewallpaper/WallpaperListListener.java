package app.livewallpaper;

import java.util.ArrayList;

/**
 * Receives the list of live wallpapers to show.
 */
public interface WallpaperListListener {
    void setWallpaperList(ArrayList wallpapers);
}

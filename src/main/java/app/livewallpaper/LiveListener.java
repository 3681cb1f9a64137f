package app.livewallpaper;

import java.util.ArrayList;

/**
 * Hears the wallpapers that were found.
 */
public interface LiveListener {
    void setWallpapers(ArrayList wallpapers);
}

package livewallpaper;

import preview.PreviewFragment;

/** The wallpaper preview page (a PreviewFragment); its activity closes once the wallpaper is set. */
public class WallpaperHelper extends PreviewFragment {
}

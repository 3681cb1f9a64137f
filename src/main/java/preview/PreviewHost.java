package preview;

import picker.WallpaperPreviewFragment;

/**
 * A wallpaper preview page (picker.WallpaperPreviewFragment under the name the set action uses).
 * host.PreviewHost, the image preview, is one.
 */
public abstract class PreviewHost extends WallpaperPreviewFragment {
}

package picker;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;

import livewallpaper.WallpaperHelper;

/** A wallpaper's full preview; "Set wallpaper" asks where it goes, and a subclass sets it there. */
public abstract class WallpaperPreviewFragment extends WallpaperHelper implements OptionsDialog.Listener {
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public WallpaperInfo wallpaperInfo;
}

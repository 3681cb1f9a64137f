package preview;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;

import picker.OptionsDialog;

/**
 * A wallpaper preview page; "Set wallpaper" asks where it goes, and a subclass sets it there.
 * host.PreviewHost, the image preview, is one.
 */
public abstract class PreviewHost extends Fragment implements OptionsDialog.Listener {
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public WallpaperInfo wallpaperInfo;
}

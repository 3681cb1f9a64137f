package picker;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;

/** A wallpaper's full preview; "Set wallpaper" asks where it goes, and a subclass sets it there. */
public abstract class WallpaperPreviewFragment extends Fragment implements OptionsDialog.Listener {
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public WallpaperInfo wallpaperInfo;
}

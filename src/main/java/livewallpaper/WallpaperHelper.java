package livewallpaper;

import androidx.fragment.app.Fragment;

/** The live-wallpaper preview page; its activity closes once the wallpaper is set. */
public class WallpaperHelper extends Fragment {
}

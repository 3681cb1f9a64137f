package wallpaperlist;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;

/**
 * A picker page listing one category's wallpapers: the list, whether it has loaded, the progress
 * bar shown while it loads and the adapter showing it. The page reacts to a finished load in
 * onWallpapersLoaded.
 */
public abstract class WallpaperListFragment extends Fragment {
    public final ArrayList<WallpaperInfo> wallpapers = new ArrayList<>();
    public boolean loaded;
    public ContentLoadingProgressBar progressBar;
    public RecyclerView.Adapter<?> adapter;

    public abstract void onWallpapersLoaded();
}

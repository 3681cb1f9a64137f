package store;

import androidx.fragment.app.Fragment;

import com.launcher.theme.store.ThemeLatestView;

/** The theme store's wallpaper tab: its online list, and whether it is being reloaded. */
public class WallpaperDelegate extends Fragment {
    public boolean isRefreshing;
    public ThemeLatestView onlineView;
}

package store;

import androidx.fragment.app.Fragment;

import com.launcher.theme.store.ThemeLatestView;
import com.launcher.theme.store.WallpaperLocalView;

/**
 * The theme store's theme tab: its online and local theme lists, and whether they are being
 * reloaded.
 */
public class SettingsDelegate extends Fragment implements themes.SettingsDelegate {
    public boolean isRefreshing;
    public ThemeLatestView onlineView;
    public WallpaperLocalView localView;

    /** Reloads both lists (the store's refresh button passes mode 1). */
    @Override
    public void refresh(int mode) {
        isRefreshing = true;
        onlineView.update();
        localView.update();
        isRefreshing = false;
    }
}

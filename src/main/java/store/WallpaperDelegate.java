/*
 * Shows the theme store's wallpaper tab, whose root view is the online list reading its
 * "categories" entry; it loads when the view is made and listens for the online action until the
 * view is destroyed.
 */
package store;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gardelia.preview.ActionReceiver;

import com.launcher.android13.R;
import com.launcher.theme.store.ThemeLatestView;

/**
 * The theme store's wallpaper tab: its online list of wallpaper categories, reloaded on
 * com.launcher.theme_WALLPAPER_ONLINE_ACTION, and whether it is being reloaded.
 */
public class WallpaperDelegate extends Fragment {
    public boolean isRefreshing;
    public ThemeLatestView onlineView;
    private final ActionReceiver receiver = new ActionReceiver(this, 6);

    public WallpaperDelegate() {
        super(R.layout.store_wallpaper_tab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout's root must be a ThemeLatestView, or this cast fails.
        onlineView = (ThemeLatestView) view;
        // Set before the first update so that load uses this key.
        onlineView.key = "categories";
        // Paired with the unregister in onDestroyView, so each created view registers once;
        // exported, so other apps' broadcasts reach it.
        requireContext().registerReceiver(receiver, new IntentFilter("com.launcher.theme_WALLPAPER_ONLINE_ACTION"),
                Context.RECEIVER_EXPORTED);
        onlineView.update();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(receiver);
    }
}

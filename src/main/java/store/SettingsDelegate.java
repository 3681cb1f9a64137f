package store;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gardelia.preview.ActionReceiver;

import com.launcher.android13.R;
import com.launcher.theme.store.ThemeLatestView;
import com.launcher.theme.store.WallpaperLocalView;

/**
 * The theme store's theme tab: its online and local theme lists, and whether they are being
 * reloaded. Both reload when a theme is installed or uninstalled.
 */
public class SettingsDelegate extends Fragment implements themes.SettingsDelegate {
    public boolean isRefreshing;
    public ThemeLatestView onlineView;
    public WallpaperLocalView localView;
    private final ActionReceiver receiver = new ActionReceiver(this, 5);

    public SettingsDelegate() {
        super(R.layout.store_theme_tab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onlineView = view.findViewById(R.id.latest_view);
        localView = view.findViewById(R.id.local_view);
        IntentFilter filter = new IntentFilter("com.launcher.themeaction_installed_theme");
        filter.addAction("com.launcher.themeaction_uninstalled_theme");
        requireContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        refresh(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(receiver);
    }

    /** Reloads both lists (the store's refresh button passes mode 1). */
    @Override
    public void refresh(int mode) {
        isRefreshing = true;
        onlineView.update();
        localView.update();
        isRefreshing = false;
    }
}

/*
 * Builds the store screen. onCreate first stores the premium flag, then inflates the layout and
 * gives viewPager an adapter that creates its four pages on demand, by position. Each child of
 * store_tabs jumps to the page at its own index, and the refresh button gets a listener that holds
 * this activity.
 */
package com.launcher.theme.store;

import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.a13.launcher.util.OsUtil;
import com.launcher.android13.R;
import com.launcher.theme.store.livewallpaper.LiveWallpaperTabView;

import app.shape.icon.ButtonClickListener;
import store.SettingsDelegate;
import store.WallpaperDelegate;
import themestore.ActivityHolder;

/**
 * The theme store: its tabs (themes, wallpapers, live wallpapers, mine) are pages of viewPager, and
 * refresh reloads the themes page. Downloads go under rootPath/.ThemePlay.
 */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /**
     * Static and read once, when the class is first loaded; other store views build their download
     * paths from it.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    /** Whether the user has premium, read when the store opens. */
    public static boolean isPrime;
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the adapter exists, so every page created later reads this launch's value.
        isPrime = OsUtil.isPrimeUser(this);
        setContentView(R.layout.kkstore_tab_host);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 maps to SettingsDelegate, 1 to WallpaperDelegate and 2 to the
                // live-wallpaper Page; getItemCount allows positions 0 to 3, so the default covers
                // only 3.
                switch (position) {
                    case 0:
                        return new SettingsDelegate();
                    case 1:
                        return new WallpaperDelegate();
                    case 2:
                        return new LiveWallpaperTabView.Page();
                    default:
                        return new Fragment(R.layout.store_mine_tab);
                }
            }

            @Override
            public int getItemCount() {
                // The tab loop below calls getChildAt(i) for i from 0 to 3, so store_tabs must
                // have at least this many children.
                return 4;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        ViewGroup tabs = findViewById(R.id.store_tabs);
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            // The lambda needs a fixed copy of i; for example, tab 2 calls setCurrentItem(2,
            // false), which jumps without a smooth scroll.
            int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        findViewById(R.id.refresh).setOnClickListener(new ButtonClickListener(new ActivityHolder(this), 6));
    }
}

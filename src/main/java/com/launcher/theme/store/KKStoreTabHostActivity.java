package com.launcher.theme.store;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.a13.launcher.util.OsUtil;
import com.launcher.android13.R;
import com.launcher.theme.store.livewallpaper.LiveWallpaperTabView;

/** The theme store: its tabs are pages of viewPager. Downloads go under rootPath/.ThemePlay. */
public class KKStoreTabHostActivity extends AppCompatActivity {
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    /** Whether the user has premium, read when the store opens. */
    public static boolean isPrime;
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrime = OsUtil.isPrimeUser(this);
        setContentView(R.layout.kkstore_tab_host);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return new LiveWallpaperTabView.Page();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }
}

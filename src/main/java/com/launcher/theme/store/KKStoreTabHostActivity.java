package com.launcher.theme.store;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.a13.launcher.util.OsUtil;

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
    }
}

/*
 * Shows two wallpaper list pages, categories 1 and 8, in a ViewPager with a bottom tab bar whose
 * selection follows the pager. onCreate restores or creates both list fragments, wires pager and
 * tabs, registers a preference listener and a non-exported broadcast receiver, then starts loading
 * through loadWallpapers. The fragments are saved and fetched under the keys "parallax" and
 * "mine", so recreation reuses the same instances. A separate flow asks for storage read
 * permission, then lets the user pick a folder tree whose name is saved as test_3d_mesh_name; a
 * granted permission reloads the wallpapers. onDestroy undoes both registrations made in onCreate.
 */
package com.gallerio.compat;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import app.callback.ActionCallback;

import app.callback.CallbackHub;

import app.gardelia.preview.ActionReceiver;

import com.a13.launcher.util.OsUtil;
import com.a13.launcher.widget.custom.WidgetOptionClickListener;
import com.launcher.android13.R;
import com.liblauncher.ToolbarActivity;
import com.gallerio.compat.views.BottomTabView;
import com.umeng.analytics.MobclickAgent;

import anim.TabAnimatorListener;

import java.util.ArrayList;

import loader.WallpaperLoadTask;

public class ParallaxWallpaperActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Static, so every instance and any other class share the same lists; mineWallpapers is handed
     * to mineFragment whenever pref_mine_wallpaper_data changes.
     */
    public static final ArrayList parallaxWallpapers = new ArrayList<>(),
            mineWallpapers = new ArrayList<>();

    public ViewPager viewPager;
    public WallpaperPagerAdapter pagerAdapter;
    public BottomTabView bottomTabView;
    public WallpaperListFragment parallaxFragment, mineFragment;
    public ActionReceiver rateDialogReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bumptech.glide.d.e_3 = OsUtil.isPrimeUser(this);
        this.setContentView(R.layout.parallax_wallpaper_activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View sortView = findViewById(R.id.sort);
        if (sortView != null) {
            sortView.setOnClickListener(new WidgetOptionClickListener(this, toolbar, sortView, 1));
        }
        findViewById(R.id.pick_mesh).setOnClickListener(v -> pickMeshFolder());

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        // After recreation the FragmentManager already holds the old fragments; taking them by key
        // avoids a second pair. The keys must match onSaveInstanceState.
        if (savedInstanceState != null) {
            parallaxFragment = (WallpaperListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "parallax");
            mineFragment = (WallpaperListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mine");
        }

        // Only new fragments get a category; restored ones keep their own.
        if (parallaxFragment == null) {
            parallaxFragment = new WallpaperListFragment();
            parallaxFragment.category = 1;
        }
        if (mineFragment == null) {
            mineFragment = new WallpaperListFragment();
            mineFragment.category = 8;
        }
        // Adding order fixes the page index, 0 for parallax and 1 for mine; the tabs are added in
        // the same order, so pager and tab indices match.
        pagerAdapter.fragments.add(parallaxFragment);
        pagerAdapter.fragments.add(mineFragment);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is more than the two pages, so neither page is torn down and mineFragment
        // can be updated while off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);
        bottomTabView = findViewById(R.id.bottom_tab_view);
        bottomTabView.addTab(R.string.wallpaper_parallax, R.drawable.selector_parallax_tab);
        bottomTabView.addTab(R.string.mine_title, R.drawable.selector_mine_tab);

        bottomTabView.onTabSelectedListener = new ActionCallback(this, 6);
        // Select the first tab with its animation
        if (bottomTabView.tabs.size() > 0 && bottomTabView.selectedIndex != 0) {
            bottomTabView.selectedIndex = 0;
            Animator animator = bottomTabView.createSelectAnimator(0);
            if (bottomTabView.selectAnimator != null) {
                bottomTabView.selectAnimator.cancel();
                bottomTabView.selectAnimator = null;
            }
            bottomTabView.selectAnimator = animator;
            animator.addListener(new TabAnimatorListener(bottomTabView, 1));
            bottomTabView.selectAnimator.start();
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        rateDialogReceiver = new ActionReceiver(this, 2);
        ContextCompat.registerReceiver(this, rateDialogReceiver, new IntentFilter(
                "action_show_rate_dialog"), ContextCompat.RECEIVER_NOT_EXPORTED);
        loadWallpapers();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions without a tab are ignored; otherwise the same cancel-then-start sequence as in
        // onCreate runs.
        if (position >= 0 && position < bottomTabView.tabs.size() && bottomTabView.selectedIndex != position) {
            bottomTabView.selectedIndex = position;
            Animator animator = bottomTabView.createSelectAnimator(position);
            if (bottomTabView.selectAnimator != null) {
                bottomTabView.selectAnimator.cancel();
                bottomTabView.selectAnimator = null;
            }
            bottomTabView.selectAnimator = animator;
            animator.addListener(new TabAnimatorListener(bottomTabView, 1));
            bottomTabView.selectAnimator.start();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The parallax page is refreshed at once, then a background task is started whose result goes
     * to the CallbackHub. Also called again once the storage permission is granted.
     */
    public final void loadWallpapers() {
        parallaxFragment.refresh(0);
        WallpaperLoadTask task = new WallpaperLoadTask(getApplicationContext());
        task.callback = new CallbackHub(this, 7);
        task.execute();
    }

    /** A 3-D mesh folder is read from storage: its permission is asked for first, then the folder. */
    public final void pickMeshFolder() {
        // Request code 1 is what onRequestPermissionsResult checks; a grant reloads the wallpapers
        // but does not open the picker, so the user must tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // Code 231008 must match the check in onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 231008);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data saves nothing.
        if (requestCode == 231008 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            DocumentFile documentFile = DocumentFile.fromTreeUri(this, uri);
            // A tree that no longer exists or is not a directory is ignored, so the saved name
            // always comes from a directory.
            if (!documentFile.exists() || !documentFile.isDirectory()) {
                return;
            }

            // commit() writes to disk before returning, unlike apply().
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("test_3d_mesh_name", documentFile.getName()).commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(rateDialogReceiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both codes 1 and 100001 are accepted, and only the first grant result is checked.
        if ((requestCode == 1 || requestCode == 100001)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadWallpapers();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // putFragment throws IllegalStateException for a fragment not attached to this
        // FragmentManager, so unadded fragments are skipped and rebuilt as new in onCreate.
        if (parallaxFragment != null && parallaxFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "parallax", parallaxFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mine", mineFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key is ignored.
        if (TextUtils.equals(key, "pref_mine_wallpaper_data")) {
            mineFragment.updateWallpapers(mineWallpapers);
        }
    }
}

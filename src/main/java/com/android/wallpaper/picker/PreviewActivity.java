/*
 * Reads the wallpaper from the launching intent, picks LockScreenHost when it has a service info
 * or PreviewHost otherwise, and adds that page to the content area with the intent's extras as its
 * arguments.
 */
package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.model.WallpaperInfo;

import host.LockScreenHost;
import host.PreviewHost;

/** A wallpaper's full preview (extra "wallpaper"): the live-wallpaper page for a live one, else the image page. */
public class PreviewActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            WallpaperInfo wallpaper = getIntent().getParcelableExtra("wallpaper");
            Fragment page = wallpaper.getServiceInfo() != null ? new LockScreenHost() : new PreviewHost();
            page.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }
}

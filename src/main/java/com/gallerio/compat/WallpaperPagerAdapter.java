/*
 * Serves the gallery's pages from a fragments list that callers fill; position i is
 * fragments.get(i) and the page count is its size.
 */
package com.gallerio.compat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of the parallax gallery, one fragment each. */
public class WallpaperPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled by callers before the pager asks for pages; adding pages later needs
     * notifyDataSetChanged.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public WallpaperPagerAdapter(FragmentManager manager) {
        // With this behaviour only the page in view is resumed; the others stay at most started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

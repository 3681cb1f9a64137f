package com.gallerio.compat;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * One page of the parallax gallery: the wallpapers of its category (1 parallax, 8 the user's own)
 * and their load state (0 loading, 1 failed, 2 loaded).
 */
public class WallpaperListFragment extends Fragment {
    public int category;
    public int loadState;
    public final ArrayList wallpapers = new ArrayList();

    /** Starts over in the given load state, with no wallpapers shown. */
    public void refresh(int state) {
        wallpapers.clear();
        loadState = state;
    }

    public void setLoadState(int state) {
        loadState = state;
    }

    public void setWallpapers(ArrayList list) {
        wallpapers.clear();
        wallpapers.addAll(list);
    }

    public void updateWallpapers(ArrayList list) {
        setWallpapers(list);
    }
}

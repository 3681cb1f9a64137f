package com.gallerio.compat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

import util.DeviceUtils;

/**
 * One page of the parallax gallery: the wallpapers of its category (1 parallax, 8 the user's own,
 * that is those of the list the user stored) by name, and their load state (0 loading, 1 failed,
 * 2 loaded).
 */
public class WallpaperListFragment extends Fragment {
    public int category;
    public int loadState;
    public final ArrayList wallpapers = new ArrayList();
    private ArrayAdapter<String> names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        names = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        show();
        return list;
    }

    private void show() {
        if (names != null) {
            names.clear();
            for (Object item : wallpapers) {
                names.add(((WallpaperItem) item).name);
            }
        }
    }

    /** Starts over in the given load state, with no wallpapers shown. */
    public void refresh(int state) {
        wallpapers.clear();
        loadState = state;
        show();
    }

    public void setLoadState(int state) {
        loadState = state;
    }

    public void setWallpapers(ArrayList list) {
        wallpapers.clear();
        for (Object item : list) {
            if (category != 8 || isMine(((WallpaperItem) item).name)) {
                wallpapers.add(item);
            }
        }
        show();
    }

    private static boolean isMine(String name) {
        for (Object mine : ParallaxWallpaperActivity.mineWallpapers) {
            if (((WallpaperItem) mine).name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The user's stored list changed: it is read again before the list is shown. */
    public void updateWallpapers(ArrayList list) {
        try {
            ArrayList mine = com.bumptech.glide.e.F(DeviceUtils.getPrefs(requireContext()).getString("pref_mine_wallpaper_data", ""));
            ParallaxWallpaperActivity.mineWallpapers.clear();
            ParallaxWallpaperActivity.mineWallpapers.addAll(mine);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        setWallpapers(list);
    }
}

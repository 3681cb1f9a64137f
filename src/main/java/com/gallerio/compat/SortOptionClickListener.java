package com.gallerio.compat;

import android.view.View;
import android.widget.PopupWindow;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A sort choice of the parallax gallery's popup: kind 0 puts the latest wallpapers first, kind 1
 * the most liked. The popup closes after the choice.
 */
public class SortOptionClickListener implements View.OnClickListener {
    private final int kind;
    private final ParallaxWallpaperActivity activity;
    private final PopupWindow popupWindow;

    public SortOptionClickListener(int kind, ParallaxWallpaperActivity activity, PopupWindow popupWindow) {
        this.kind = kind;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        ArrayList<WallpaperItem> wallpapers = ParallaxWallpaperActivity.parallaxWallpapers;
        if (kind == 0) {
            Collections.sort(wallpapers, (a, b) -> Integer.compare(b.version, a.version));
        } else {
            Collections.sort(wallpapers, (a, b) -> Integer.compare(b.upvote, a.upvote));
        }
        activity.parallaxFragment.setWallpapers(wallpapers);
        popupWindow.dismiss();
    }
}

package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The theme store's "mine" page: the user's wallpapers, one under another.
 */
public class MineWallpaperView extends LinearLayout {
    /** The page's mode, which the store sets. */
    public static int sMode;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the wallpapers, each a path, file or URI of an image. */
    public void showWallpapers(ArrayList wallpapers) {
        removeAllViews();
        for (Object wallpaper : wallpapers) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            addView(image);
            Glide.with(this).load(wallpaper).into(image);
        }
    }
}

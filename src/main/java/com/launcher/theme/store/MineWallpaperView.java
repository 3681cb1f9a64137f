package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The theme store's "mine" page: the user's wallpapers (those of the themes downloaded), one under
 * another.
 */
public class MineWallpaperView extends LinearLayout {
    /** The page's mode, which the store sets. */
    public static int sMode;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.bumptech.glide.f_2.n(() -> {
            File[] files = new File(KKStoreTabHostActivity.rootPath, ".ThemePlay/theme").listFiles();
            ArrayList found = new ArrayList(Arrays.asList(files == null ? new File[0] : files));
            post(() -> new app.util.MultiAdapter(this, 0).setWallpapers(found));
        }, null);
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

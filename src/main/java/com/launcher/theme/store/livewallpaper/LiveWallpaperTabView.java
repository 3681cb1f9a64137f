package com.launcher.theme.store.livewallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livewallpaper.WallpaperAdapter;

import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The theme store's live-wallpaper tab: a grid of the live wallpapers on offer.
 */
public class LiveWallpaperTabView extends FrameLayout {
    public ArrayList wallpapers;
    public WallpaperAdapter adapter;
    public final RecyclerView recyclerView;

    public LiveWallpaperTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, getResources().getInteger(R.integer.theme_grid_columns_online)));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

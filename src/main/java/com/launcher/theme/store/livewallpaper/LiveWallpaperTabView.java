/*
 * Loads and shows the live-wallpaper catalogue. The constructor builds a RecyclerView grid. The
 * first attach fetches a JSON array on an executor, turns each entry into a WallpaperItem2 with
 * absolute URLs, and posts the list to a TaggedCallback on the UI thread. Page gives the store's
 * pager the layout live_wallpaper_tab.
 */
package com.launcher.theme.store.livewallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TaggedCallback;
import app.livewallpaper.GridSpacingDecoration;
import app.livewallpaper.WallpaperAdapter;
import app.livewallpaper.WallpaperItem2;

import com.launcher.android13.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import util.DeviceUtils;
import utils.NetworkUtil;

/**
 * The theme store's live-wallpaper tab: a grid of the live wallpapers on offer. The list comes from
 * the setting live_wallpaper_cfg_url; each entry's zip, image and preview are named relative to it.
 */
public class LiveWallpaperTabView extends FrameLayout {
    /**
     * onAttachedToWindow reads a non-null value as already loaded and skips the fetch; nothing in
     * this class assigns it.
     */
    public ArrayList wallpapers;
    public WallpaperAdapter adapter;
    public final RecyclerView recyclerView;

    /** The store's page that shows this tab. */
    public static class Page extends Fragment {
        public Page() {
            super(R.layout.live_wallpaper_tab);
        }
    }

    public LiveWallpaperTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // The column count comes from the integer resource theme_grid_columns_online.
        recyclerView.setLayoutManager(new GridLayoutManager(context, getResources().getInteger(R.integer.theme_grid_columns_online)));
        // Spacing of 3 dp, converted to pixels for the current density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(NetworkUtil.dpToPx(context, 3)));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is attached again, for example after paging away and back, fetches nothing
        // once wallpapers is set.
        if (wallpapers != null) {
            return;
        }
        // The saved preference overrides the default string resource; it is read on the UI thread
        // before the background work starts.
        String url = DeviceUtils.getPrefs(getContext()).getString("live_wallpaper_cfg_url", getContext().getString(R.string.live_wallpaper_cfg_url));
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            ArrayList list = new ArrayList();
            try (InputStream in = new URL(url).openStream()) {
                // The body must be a top-level JSON array. Each entry needs "type" and "title",
                // because getString throws without them. Any exception stops the loop, but the
                // entries already added are kept.
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    WallpaperItem2 item = new WallpaperItem2(entry.getString("type"), entry.getString("title"));
                    item.key = new URL(new URL(url), entry.optString("zip")).toString();
                    item.imageUrl = new URL(new URL(url), entry.optString("image")).toString();
                    item.previewUrl = new URL(new URL(url), entry.optString("preview")).toString();
                    item.viewCount = entry.optInt("views");
                    list.add(item);
                }
            } catch (Exception e) {
                Log.w("LiveWallpaperTabView", "list " + url + ": " + e);
            }
            // Posted even after a failure, so the callback receives a partial or empty list on the
            // UI thread.
            post(() -> new TaggedCallback(this, 18).setWallpaperList(list));
        });
    }
}

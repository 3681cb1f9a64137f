package com.launcher.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.launcher.android13.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import model.ThemeInfo;
import util.DeviceUtils;

/**
 * The theme store's "latest" tab: the newest themes, their adapter, and the view shown while there
 * are none. The list comes from the setting theme_cfg_url, under key ("categories" on the
 * wallpaper tab); a theme shows when it has all of tags.
 */
public class ThemeLatestView extends FrameLayout {
    public final ArrayList themes = new ArrayList();
    public BaseAdapter adapter;
    public View emptyView;
    public String key = "themes";
    public List<String> tags = new ArrayList<>();

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(adapter = new Adapter(themes, this::open));
        addView(grid);
        TextView empty = new TextView(context);
        empty.setText("Nothing here yet");
        addView(emptyView = empty);
    }

    /** Loads the list again, then shows it. */
    public void update() {
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            ArrayList list = load(getContext(), key, tags);
            post(() -> {
                themes.clear();
                themes.addAll(list);
                new app.billing.BackgroundTask(this, 8).run();
            });
        });
    }

    /** A theme opens its download page, a category its wallpapers. */
    private void open(ThemeInfo info) {
        Context context = getContext();
        if (key.equals("categories")) {
            WallpaperEachCategoryActivity.currentPosition = themes.indexOf(info);
            context.startActivity(new Intent(context, WallpaperEachCategoryActivity.class));
        } else {
            context.startActivity(new Intent(context, ThemeDownloadActivity.class).putExtra("theme", new Gson().toJson(info)));
        }
    }

    /** The store's list, or null when it can't be read. */
    public static JSONObject fetch(Context context) {
        String url = url(context, null);
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("ThemeLatestView", "list " + url + ": " + e);
            return null;
        }
    }

    /** The address of a file named in the store's list (the list's own for null). */
    public static String url(Context context, String file) {
        String url = DeviceUtils.getPrefs(context).getString("theme_cfg_url", context.getString(R.string.theme_cfg_url));
        try {
            return file == null ? url : new URL(new URL(url), file).toString();
        } catch (Exception e) {
            return file;
        }
    }

    /** The entries under key that have all of tags; empty when the list can't be read. */
    public static ArrayList load(Context context, String key, List<String> tags) {
        ArrayList list = new ArrayList();
        JSONObject json = fetch(context);
        JSONArray array = json == null ? null : json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            ThemeInfo info = new ThemeInfo();
            info.name = entry.optString("name");
            info.themeId = info.onlineKey = entry.optString("id", info.name);
            info.likeNum = info.onlineLikes = entry.optInt("likes");
            info.isPaid = entry.optBoolean("paid");
            info.packageName = entry.optString("package");
            info.fileName = entry.optString("file");
            info.remoteId = url(context, info.fileName);
            JSONArray entryTags = entry.optJSONArray("tags");
            for (int j = 0; entryTags != null && j < entryTags.length(); j++) {
                info.tags.add(entryTags.optString(j));
            }
            if (info.tags.containsAll(tags)) {
                list.add(info);
            }
        }
        return list;
    }

    /** Shows themes (or wallpapers) by picture and name; a tap hands the theme to onClick, if any. */
    public static class Adapter extends BaseAdapter {
        private final List items;
        private final Consumer<ThemeInfo> onClick;

        public Adapter(List items, Consumer<ThemeInfo> onClick) {
            this.items = items;
            this.onClick = onClick;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ThemeInfo info = (ThemeInfo) items.get(position);
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, (int) (120 * context.getResources().getDisplayMetrics().density));
            TextView name = new TextView(context);
            name.setText(info.name);
            item.addView(name);
            Glide.with(image).load(info.wallpaperPath != null ? new File(info.wallpaperPath) : info.remoteId).into(image);
            if (onClick != null) {
                // the tile answers to its name, as its text does
                item.setContentDescription(info.name);
                item.setOnClickListener(v -> onClick.accept(info));
            }
            return item;
        }
    }
}

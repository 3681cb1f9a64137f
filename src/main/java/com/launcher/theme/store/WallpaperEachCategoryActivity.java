package com.launcher.theme.store;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionDispatchReceiver;

import com.launcher.android13.R;

import org.json.JSONArray;

import java.util.ArrayList;

import model.ThemeInfo;

/**
 * The wallpapers of one store category: all of them as loaded (wallpaperData), those shown, their
 * adapter, and the loading dialog. currentPosition is the category shown, in the store's list. The
 * category loads when it opens, and again when a theme is installed or uninstalled while it is
 * empty.
 */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public static int currentPosition;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList wallpaperData;
    public final ArrayList wallpaperList = new ArrayList();
    public BaseAdapter adapter;
    public Dialog progressDialog;
    private final ActionDispatchReceiver receiver = new ActionDispatchReceiver(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_category);
        ((GridView) findViewById(R.id.category_grid)).setAdapter(adapter = new ThemeLatestView.Adapter(wallpaperList, null));
        IntentFilter filter = new IntentFilter("com.launcher.themeaction_installed_theme");
        filter.addAction("com.launcher.themeaction_uninstalled_theme");
        registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        // the first load takes the receiver's way: loading dialog and timeout, or the offline toast
        receiver.onReceive(this, new Intent("com.launcher.themeaction_installed_theme"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        handler.removeCallbacksAndMessages(null);
    }

    /** Shows the loaded wallpapers again; while none are loaded, loads them from the store's list. */
    public void refreshList() {
        wallpaperList.clear();
        if (wallpaperData != null) {
            wallpaperList.addAll(wallpaperData);
            return;
        }
        int position = currentPosition;
        com.bumptech.glide.f_2.n(() -> {
            try {
                JSONArray images = ThemeLatestView.fetch(this).getJSONArray("categories").getJSONObject(position).getJSONArray("images");
                ArrayList data = new ArrayList();
                for (int i = 0; i < images.length(); i++) {
                    ThemeInfo wallpaper = new ThemeInfo();
                    wallpaper.name = images.getString(i);
                    wallpaper.remoteId = ThemeLatestView.url(this, wallpaper.name);
                    data.add(wallpaper);
                }
                runOnUiThread(() -> {
                    wallpaperData = data;
                    refreshList();
                    adapter.notifyDataSetChanged();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                // nothing loaded: the timeout tells the user
            }
        }, null);
    }
}

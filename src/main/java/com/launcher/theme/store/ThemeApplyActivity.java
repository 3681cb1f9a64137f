/*
 * Shows one theme, decoded from the intent's JSON: its name, a preview loaded from the local
 * wallpaperPath file, and its likes. The download button is hidden because the wallpaper file is
 * expected to be on the device already. The apply click passes a task to com.bumptech.glide.f_2.n
 * instead of running that work in the click handler.
 */
package com.launcher.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionTask;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.launcher.android13.R;
import com.launcher.theme.ThemeLikeUtil;

import java.io.File;

import model.ThemeInfo;

/**
 * A theme's detail page (extra "theme", as JSON): like it, apply it. Apply sets the theme's
 * wallpaper, then has the launcher apply the theme.
 */
public class ThemeApplyActivity extends AppCompatActivity {

    /** The page's views. */
    public static class Views {
        public TextView likeCountView;
        public ImageView likeIcon;
    }

    public ThemeInfo themeInfo;
    public int likeCount;
    public boolean isLiked;
    public final Views views = new Views();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_detail);
        // The extra must hold ThemeInfo JSON, because the lines that follow dereference themeInfo
        // and its wallpaperPath.
        themeInfo = new Gson().fromJson(getIntent().getStringExtra("theme"), ThemeInfo.class);
        views.likeCountView = findViewById(R.id.like_count);
        views.likeIcon = findViewById(R.id.like_icon);
        findViewById(R.id.download_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.theme_name)).setText(themeInfo.name);
        Glide.with(this).load(new File(themeInfo.wallpaperPath)).into((ImageView) findViewById(R.id.theme_preview));
        // A non-null remoteId marks an online theme, which shows onlineLikes under onlineKey; any
        // other theme uses localLikes and localKey. A theme passed on by ThemeDownloadActivity has
        // remoteId set to its store URL, so it counts as online.
        boolean online = themeInfo.remoteId != null;
        ThemeLikeUtil.showLike(this, views.likeCountView, views.likeIcon, online ? themeInfo.onlineLikes : themeInfo.localLikes,
                online ? themeInfo.onlineKey : themeInfo.localKey);
        views.likeIcon.setOnClickListener(new ActionClickListener(this, 8));
        findViewById(R.id.apply).setOnClickListener(v -> com.bumptech.glide.f_2.n(() -> {
            // The task runs to completion before the broadcast is sent, so the launcher only hears
            // about the theme after this step. setPackage limits delivery to this app.
            new ActionTask(3, this, themeInfo.wallpaperPath).run();
            sendBroadcast(new Intent("com.launcher.android13.ACTION_APPLY_THEME").setPackage(getPackageName())
                    .putExtra("EXTRA_THEME_PKG", themeInfo.packageName).putExtra("EXTRA_THEME_NAME", themeInfo.name)
                    .putExtra("EXTRA_THEME_FILE_NAME", themeInfo.fileName));
        }, null));
    }
}

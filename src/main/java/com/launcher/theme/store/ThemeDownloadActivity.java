package com.launcher.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;
import app.gardelia.preview.ActionClickListener;

import com.a13.launcher.util.OsUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.launcher.android13.R;
import com.launcher.theme.ThemeLikeUtil;

import download.DownloadCallback;

import model.ThemeInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The page of an online theme (extra "theme", as JSON): its likes and the download button, which
 * starts the download and is told how it ended. primeChecked is set when the user has premium,
 * which a paid theme needs. A downloaded theme is installed and opens its apply page.
 */
public class ThemeDownloadActivity extends AppCompatActivity implements DownloadCallback {
    public ThemeInfo themeInfo;
    public Binding binding;
    public int likeCount;
    public boolean isLiked;
    public boolean primeChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_detail);
        themeInfo = new Gson().fromJson(getIntent().getStringExtra("theme"), ThemeInfo.class);
        primeChecked = OsUtil.isPrimeUser(this);
        binding = new Binding();
        binding.likeCountText = findViewById(R.id.like_count);
        binding.likeIcon = findViewById(R.id.like_icon);
        binding.downloadButton = findViewById(R.id.download_button);
        findViewById(R.id.apply).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.theme_name)).setText(themeInfo.name);
        Glide.with(this).load(themeInfo.remoteId).into((ImageView) findViewById(R.id.theme_preview));
        ThemeLikeUtil.showLike(this, binding.likeCountText, binding.likeIcon, themeInfo.likeNum, themeInfo.themeId);
        binding.likeIcon.setOnClickListener(new ClickDispatcher(this, 9));
        binding.downloadButton.callback = this;
        binding.downloadButton.setOnClickListener(new ActionClickListener(binding.downloadButton, 7));
    }

    /** Starts the download again after it failed. */
    public void retry() {
        binding.downloadButton.state = 0;
        binding.downloadButton.performClick();
    }

    /** The download failed: the button offers to retry (state 2). */
    @Override
    public void showError() {
        binding.downloadButton.state = 2;
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /** The download is done (state 3): the theme counts as installed and its apply page opens. */
    @Override
    public void applyWallpaperList(ArrayList files) {
        binding.downloadButton.state = 3;
        themeInfo.wallpaperPath = ((File) files.get(0)).getPath();
        sendBroadcast(new Intent("com.launcher.themeaction_installed_theme").setPackage(getPackageName()));
        startActivity(new Intent(this, ThemeApplyActivity.class).putExtra("theme", new Gson().toJson(themeInfo)));
        finish();
    }

    /** The views of the page. */
    public static class Binding {
        public TextView likeCountText;
        public ImageView likeIcon;
        public DownLoadButton downloadButton;
    }
}

package com.launcher.theme.store;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.android13.R;

import download.DownloadCallback;

import model.ThemeInfo;

import java.util.ArrayList;

/**
 * The page of an online theme: its likes and the download button, which starts the download and
 * is told how it ended. primeChecked is set once a paid theme may be downloaded.
 */
public class ThemeDownloadActivity extends AppCompatActivity implements DownloadCallback {
    public ThemeInfo themeInfo;
    public Binding binding;
    public int likeCount;
    public boolean isLiked;
    public boolean primeChecked;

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

    /** The download is done (state 3). */
    @Override
    public void applyWallpaperList(ArrayList files) {
        binding.downloadButton.state = 3;
    }

    /** The views of the page. */
    public static class Binding {
        public TextView likeCountText;
        public ImageView likeIcon;
        public DownLoadButton downloadButton;
    }
}

package com.launcher.theme.store;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import model.ThemeInfo;

/** A theme's detail page: like it, apply it. */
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
}

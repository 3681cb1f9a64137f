package com.liveeffectlib.wallpaper;

import androidx.appcompat.app.AppCompatActivity;

/** The list of effect wallpapers. */
public class WallpaperListActivity extends AppCompatActivity {
}

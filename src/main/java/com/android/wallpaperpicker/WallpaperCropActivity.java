package com.android.wallpaperpicker;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import crop.CropTask;

/**
 * Crops a picked image to set it as wallpaper: g_2 is the crop task running, and b_3 the view
 * shown once it is done.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    public CropTask g_2;
    public View b_3;
}

package com.launcher.auto.wallpaper.settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The auto wallpaper's About page.
 */
public class AboutActivity extends AppCompatActivity {
    public static int sClickCount;
}

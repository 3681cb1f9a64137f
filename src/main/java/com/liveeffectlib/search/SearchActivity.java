package com.liveeffectlib.search;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The live-effect wallpaper search; searchItems holds the wallpapers it searches.
 */
public class SearchActivity extends AppCompatActivity {
    public static final ArrayList searchItems = new ArrayList();
}

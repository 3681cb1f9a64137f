package com.android.wallpaperpicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import wallpaper.WallpaperSource;

/**
 * The wallpaper picker: a strip of wallpaper tiles above the crop view of the selected one. Its
 * views come from its layout; u and t say which of its two modes shows.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public static int sRequestCode;

    public boolean t;
    public boolean u;
    public View l;
    public View v;
    public View w;
    public View x;
    public View y;
    public View z;
    public View A;
    public View B;
    public HorizontalScrollView m;
    public ViewGroup E;
    public View setWallpaperButton;

    /** Crops a picked gallery image to set it as the wallpaper. */
    public void onImagePicked(Uri uri, boolean fromRestore) {
        startActivity(new Intent(this, WallpaperCropActivity.class).setData(uri));
    }

    /** Lets the user set the wallpaper once the selected one has loaded. */
    public void y(boolean enabled) {
        setWallpaperButton.setEnabled(enabled);
    }

    /** A tile that shows a wallpaper source. */
    public View u(ViewGroup parent, WallpaperSource source, boolean selected) {
        ImageView tile = new ImageView(this);
        tile.setTag(source);
        return tile;
    }
}

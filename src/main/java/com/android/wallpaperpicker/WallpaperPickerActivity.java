package com.android.wallpaperpicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.CallbackHub;
import app.gardelia.preview.ActionTask;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

import loader.LoadState;

import wallpaper.WallpaperSource;

/**
 * The wallpaper picker: the crop view of the selected wallpaper, a strip of wallpaper tiles and an
 * extra source panel that More sources opens and closes. Its views come from its layout; u says
 * whether the panel is open.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public static int sRequestCode;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        cropView = findViewById(R.id.crop_view);
        b_3 = findViewById(R.id.wallpaper_set);
        setWallpaperButton = findViewById(R.id.set_wallpaper);
        setWallpaperButton.setOnClickListener(view -> cropAndSet());
        ActivityResultLauncher<String> pick = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackHub(this, 0));
        findViewById(R.id.pick_image).setOnClickListener(view -> pick.launch("image/*"));
        y(false);
        // The views that the source panel's switch (kind 12) shows and hides.
        v = findViewById(R.id.pick_image);
        w = setWallpaperButton;
        y = b_3;
        l = findViewById(R.id.sources_panel);
        z = findViewById(R.id.sources_header);
        A = findViewById(R.id.sources_list);
        x = findViewById(R.id.sources_loading);
        B = findViewById(R.id.sources_footer);
        m = findViewById(R.id.wallpaper_strip);
        E = findViewById(R.id.wallpaper_tiles);
        findViewById(R.id.more_sources).setOnClickListener(new ViewActionListener(this, 12));
    }

    /** Shows a picked gallery image to crop it and set it as the wallpaper. */
    public void onImagePicked(Uri uri, boolean fromRestore) {
        loadImage(uri);
    }

    @Override
    public void onImageLoaded(LoadState state) {
        new ActionTask(5, this, state).run();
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

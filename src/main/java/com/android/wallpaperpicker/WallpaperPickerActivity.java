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
 * extra source panel that More sources opens and closes. Its views come from its layout;
 * sourcesShown says whether the panel is open.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public static int sRequestCode;

    public boolean sourcesShown;
    public View sourcesPanel;
    public View pickImageView;
    public View setWallpaperView;
    public View sourcesLoading;
    public View wallpaperSetView;
    public View sourcesHeader;
    public View sourcesList;
    public View sourcesFooter;
    public HorizontalScrollView wallpaperStrip;
    public ViewGroup wallpaperTiles;
    public View setWallpaperButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        cropView = findViewById(R.id.crop_view);
        doneView = findViewById(R.id.wallpaper_set);
        setWallpaperButton = findViewById(R.id.set_wallpaper);
        setWallpaperButton.setOnClickListener(view -> cropAndSet());
        ActivityResultLauncher<String> pick = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackHub(this, 0));
        findViewById(R.id.pick_image).setOnClickListener(view -> pick.launch("image/*"));
        enableSetWallpaper(false);
        // The views that the source panel's switch (kind 12) shows and hides.
        pickImageView = findViewById(R.id.pick_image);
        setWallpaperView = setWallpaperButton;
        wallpaperSetView = doneView;
        sourcesPanel = findViewById(R.id.sources_panel);
        sourcesHeader = findViewById(R.id.sources_header);
        sourcesList = findViewById(R.id.sources_list);
        sourcesLoading = findViewById(R.id.sources_loading);
        sourcesFooter = findViewById(R.id.sources_footer);
        wallpaperStrip = findViewById(R.id.wallpaper_strip);
        wallpaperTiles = findViewById(R.id.wallpaper_tiles);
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
    public void enableSetWallpaper(boolean enabled) {
        setWallpaperButton.setEnabled(enabled);
    }

    /** A tile that shows a wallpaper source. */
    public View createTile(ViewGroup parent, WallpaperSource source, boolean selected) {
        ImageView tile = new ImageView(this);
        tile.setTag(source);
        return tile;
    }
}

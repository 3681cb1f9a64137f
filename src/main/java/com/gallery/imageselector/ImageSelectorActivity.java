/*
 * Reads the device images off the UI thread by running a TaskRunnable on f_2.EXECUTOR with this as
 * its callback; the images arrive in onImagesLoaded, which groups them into folders and fills the
 * folder list. Tapping an image row toggles it in selectedImages, and that choice survives
 * switching folders because each new row reads its check from that list. folderReady stays false
 * until the folders exist, and folderShown is cleared when the list slides away.
 */
package com.gallery.imageselector;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anim.SelectorAnimatorListener;

import app.billing.TaskRunnable;
import app.gardelia.preview.ActionClickListener;
import app.shape.icon.ButtonClickListener;
import app.shape.icon.ViewActionListener;

import com.bumptech.glide.f_2;
import com.gallery.imageselector.entry.Image;
import com.launcher.android13.R;

import gallery.ImageListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lets the user pick images of the device, folder by folder. folderList slides up over a cover
 * once the folders are read (folderReady); the picked images go back under "select_result".
 */
public class ImageSelectorActivity extends AppCompatActivity implements ImageListCallback {
    /**
     * Kept in the order of picking; an image appears at most once, since a second tap removes it.
     */
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public boolean folderReady;
    public boolean folderShown;
    public View folderCover;
    public View folderList;
    /**
     * LinkedHashMap keeps insertion order, so "All images" comes first and the other folders
     * follow in the order their first image appears.
     */
    private final LinkedHashMap<String, ArrayList<Image>> folders = new LinkedHashMap<>();
    private TextView folderName;
    private LinearLayout imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector);
        folderCover = findViewById(R.id.selector_folder_cover);
        folderList = findViewById(R.id.selector_folder_list);
        folderName = findViewById(R.id.selector_folder);
        imageList = findViewById(R.id.selector_images);
        folderName.setOnClickListener(new ViewActionListener(this, 8));
        folderCover.setOnClickListener(v -> hideFolders());
        findViewById(R.id.selector_confirm).setOnClickListener(new ButtonClickListener(this, 4));
        findViewById(R.id.selector_done).setOnClickListener(new ActionClickListener(this, 4));
        f_2.EXECUTOR.execute(new TaskRunnable(4, this, this));
    }

    /** Sorts the images, newest first, into "All images" and a folder each. */
    @Override
    public void onImagesLoaded(ArrayList images) {
        // Switches to the UI thread because views are built here, while the callback can come from
        // the executor.
        runOnUiThread(() -> {
            folders.put("All images", images);
            for (Object item : images) {
                Image image = (Image) item;
                // Groups by parent directory name only, so "/a/Camera/x.jpg" and "/b/Camera/y.jpg"
                // both land in one "Camera" entry.
                folders.computeIfAbsent(new File(image.path).getParentFile().getName(), name -> new ArrayList<>()).add(image);
            }
            for (String name : folders.keySet()) {
                TextView folder = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, (LinearLayout) folderList, false);
                folder.setText(name);
                folder.setOnClickListener(v -> {
                    showFolder(name);
                    hideFolders();
                });
                ((LinearLayout) folderList).addView(folder);
            }
            showFolder("All images");
            // Set last, once the folder rows and the first folder are in place.
            folderReady = true;
        });
    }

    private void showFolder(String name) {
        folderName.setText(name);
        imageList.removeAllViews();
        for (Image image : folders.get(name)) {
            CheckedTextView view = (CheckedTextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, imageList, false);
            view.setText(image.name);
            view.setChecked(selectedImages.contains(image));
            view.setOnClickListener(v -> {
                // remove returns false when the image was not picked, so the same tap adds it
                // instead.
                if (!selectedImages.remove(image)) {
                    selectedImages.add(image);
                }
                view.setChecked(selectedImages.contains(image));
            });
            imageList.addView(view);
        }
    }

    /** Returns the picked images and closes. */
    public void applySelection() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", selectedImages));
        finish();
    }

    /** Slides the folder list down, out of sight, in 300 ms. */
    public void hideFolders() {
        // Moves from 0 to the list's own height; before layout that height is 0 and nothing moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(folderList, "translationY", 0.0f, folderList.getHeight()).setDuration(300L);
        animator.addListener(new SelectorAnimatorListener(this, 0));
        animator.start();
        folderShown = false;
    }
}

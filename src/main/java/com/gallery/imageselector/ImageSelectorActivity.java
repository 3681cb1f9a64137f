package com.gallery.imageselector;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anim.SelectorAnimatorListener;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Lets the user pick images of the device, folder by folder. folderList slides up over a cover
 * once the folders are read (folderReady); the picked images go back under "select_result".
 */
public class ImageSelectorActivity extends AppCompatActivity {
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public boolean folderReady;
    public boolean folderShown;
    public View folderCover;
    public View folderList;

    /** Returns the picked images and closes. */
    public void applySelection() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", selectedImages));
        finish();
    }

    /** Slides the folder list down, out of sight, in 300 ms. */
    public void hideFolders() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(folderList, "translationY", 0.0f, folderList.getHeight()).setDuration(300L);
        animator.addListener(new SelectorAnimatorListener(this, 0));
        animator.start();
        folderShown = false;
    }
}

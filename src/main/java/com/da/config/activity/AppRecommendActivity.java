package com.da.config.activity;

import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import recommend.RecommendItem;

import java.io.File;

/**
 * Shows an app the launcher recommends, with its downloaded picture, to open in the store.
 */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendItem appInfo;
    public ImageView resourceView;

    public void showResource(File file) {
        resourceView.setImageURI(Uri.fromFile(file));
    }
}

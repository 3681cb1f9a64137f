/*
 * Reads the recommended app's details from the launching intent into a RecommendItem, shows its
 * name and wires the clicks: the picture posts task kind 8, Install uses listener kind 7 and the
 * ad frame's close finishes the activity. Handler kind 9 gets the file key on f_2's background
 * executor, and showResource puts a decoded file into the picture view.
 */
package com.da.config.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.TaskRunnable;
import app.callback.AppActionHandler;
import app.shape.icon.ButtonClickListener;

import com.bumptech.glide.f_2;
import com.da.config.view.NativeRootView;
import com.launcher.android13.R;

import recommend.RecommendItem;

import java.io.File;

/**
 * Shows an app the launcher recommends (extras name, package, link, file_key), with its picture
 * from the app's files under file_key: Install opens it in the store, the picture opens its link.
 */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendItem appInfo;
    public ImageView resourceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_recommend);
        // appInfo is filled before the listeners and the background task are set up, since they
        // are handed this activity and the task reads appInfo.fileKey.
        appInfo = new RecommendItem();
        appInfo.name = getIntent().getStringExtra("name");
        appInfo.packageName = getIntent().getStringExtra("package");
        appInfo.link = getIntent().getStringExtra("link");
        appInfo.fileKey = getIntent().getStringExtra("file_key");
        ((TextView) findViewById(R.id.recommend_name)).setText(appInfo.name);
        resourceView = findViewById(R.id.recommend_resource);
        resourceView.setOnClickListener(v -> v.post(new TaskRunnable(8, this, this)));
        findViewById(R.id.recommend_install).setOnClickListener(new ButtonClickListener(this, 7));
        ((NativeRootView) findViewById(R.id.native_root)).closeListener = this::finish;
        // f_2's executor has a single thread, so this task queues behind any other task on it.
        f_2.n(() -> new AppActionHandler(9, this, this).back(appInfo.fileKey), null);
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or unreadable file, which clears the
     * picture.
     */
    public void showResource(File file) {
        resourceView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}

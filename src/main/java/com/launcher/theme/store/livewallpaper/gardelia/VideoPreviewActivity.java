package com.launcher.theme.store.livewallpaper.gardelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.android13.R;

import java.io.File;

import app.gardelia.preview.VideoDownloadTask;

/**
 * Previews a video wallpaper of the store, downloads it and sets it. setKey is the local path of
 * the video (GardeLia/<fileName>.mp4 in the app's external files).
 */
public class VideoPreviewActivity extends AppCompatActivity {
    public Context context;
    public String videoUrl;
    public String thumbUrl;
    public String fileName;
    public String setKey;
    public VideoView videoView;
    public View loadingView;
    public DownloadProgressButton button;
    public Dialog progressDialog;
    public VideoDownloadTask downloadTask;
    public Boolean wasPlaying;
    public GardeLiaService wallpaperHelper;

    public static void startPreview(Context context, String videoUrl, String thumbUrl, int position, String fileName) {
        Intent intent = new Intent(context, VideoPreviewActivity.class)
                .putExtra("video_url", videoUrl).putExtra("thumb_url", thumbUrl)
                .putExtra("position", position).putExtra("file_name", fileName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        thumbUrl = intent.getStringExtra("thumb_url");
        fileName = intent.getStringExtra("file_name");
        setKey = getExternalFilesDir(null) + File.separator + "GardeLia/" + fileName + ".mp4";
        wallpaperHelper = new GardeLiaService();
    }

    public void playVideo(String path) {
        videoView.setVideoPath(path);
        videoView.start();
    }

    public void reportError() {
        com.bumptech.glide.f_2.y(this, R.string.error, 0).show();
    }
}

/*
 * Reads the video URL, thumbnail URL and file name from the launching intent, then picks one of
 * two states by whether the local video file already exists: playing it at once, or showing the
 * thumbnail under a progress dialog. A broadcast receiver for the download action is registered in
 * onCreate and unregistered in onDestroy, so it lives exactly as long as the screen. onPause
 * records whether the video was playing, and onResume restarts it only in that case.
 */
package com.launcher.theme.store.livewallpaper.gardelia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.launcher.android13.R;

import java.io.File;

import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionDispatchReceiver;
import app.gardelia.preview.DismissDialogRequestListener;
import app.gardelia.preview.LoopCompletionListener;
import app.gardelia.preview.MutePreparedListener;
import app.gardelia.preview.VideoDownloadTask;
import app.gardelia.preview.VideoErrorListener;
import app.shape.icon.ViewActionListener;

/**
 * Previews a video wallpaper of the store, downloads it and sets it. setKey is the local path of
 * the video (GardeLia/<fileName>.mp4 in the app's external files): a downloaded video plays at
 * once, muted and in a loop; otherwise its picture shows until the download ("download_video").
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
    private ActionDispatchReceiver downloadReceiver;

    /**
     * Packs the values into extras under the same keys that onCreate reads back, so a key renamed
     * here must be renamed there too.
     */
    public static void startPreview(Context context, String videoUrl, String thumbUrl, int position, String fileName) {
        Intent intent = new Intent(context, VideoPreviewActivity.class)
                .putExtra("video_url", videoUrl).putExtra("thumb_url", thumbUrl)
                .putExtra("position", position).putExtra("file_name", fileName);
        // Starting an activity from a context that is not an Activity, such as the application
        // context or a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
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
        // The local path is derived only from the file name: with fileName "sea" it is <external
        // files dir>/GardeLia/sea.mp4, so two previews with the same name share one file.
        setKey = getExternalFilesDir(null) + File.separator + "GardeLia/" + fileName + ".mp4";
        wallpaperHelper = new GardeLiaService();
        setContentView(R.layout.video_preview_activity);
        videoView = findViewById(R.id.video_view);
        loadingView = findViewById(R.id.loading_view);
        button = findViewById(R.id.download_button);
        // The listeners are set before playVideo below can run, so the very first playback already
        // has them.
        videoView.setOnPreparedListener(new MutePreparedListener());
        videoView.setOnCompletionListener(new LoopCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        button.setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new ViewActionListener(this, 4));
        downloadReceiver = new ActionDispatchReceiver(this, 0);
        // RECEIVER_NOT_EXPORTED means other apps cannot deliver the broadcast to this receiver.
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter("download_video"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Any file at setKey is taken as the video: it plays, replaces the loading view, and the
        // button offers to set it as wallpaper instead of downloading.
        if (new File(setKey).exists()) {
            playVideo(setKey);
            videoView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            button.currentText = getString(R.string.set_to_wallpaper);
        } else {
            button.currentText = getString(R.string.download);
            // Kept in a field so that code holding this activity can reach the dialog later.
            progressDialog = ProgressDialog.show(this, null, null);
            // The loading view must be an ImageView in this layout, or the cast throws.
            Glide.with(this).load(thumbUrl).listener((RequestListener) new DismissDialogRequestListener(this)).into((ImageView) loadingView);
        }
    }

    /**
     * VideoView accepts start before the video is prepared and begins playing once preparation
     * finishes.
     */
    public void playVideo(String path) {
        videoView.setVideoPath(path);
        videoView.start();
    }

    public void reportError() {
        com.bumptech.glide.f_2.y(this, R.string.error, 0).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // wasPlaying stays null until the first onPause, so Boolean.TRUE.equals avoids unboxing
        // null, and the first resume starts nothing.
        if (Boolean.TRUE.equals(wasPlaying)) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before pause, because once paused isPlaying reports false.
        wasPlaying = videoView.isPlaying();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it registered would leak the receiver
        // past the activity.
        unregisterReceiver(downloadReceiver);
    }
}

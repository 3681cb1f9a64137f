package com.videoclip;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Trims a video (the intent's data, or videoPath) to the range from startTimeMs to endTimeMs, to
 * the screen's shape when fitScreen is set. The clip goes to outputPath().
 */
public class VideoClipActivity extends AppCompatActivity {
    public Uri videoUri;
    public String videoPath;
    public long durationMs;
    public long startTimeMs;
    public long endTimeMs;
    public boolean fitScreen;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUri = getIntent().getData();
    }

    public Binding requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The video clip screen has no views yet");
        }
        return binding;
    }

    public String sourcePath() {
        return videoPath;
    }

    public String outputPath() {
        return new File(getFilesDir(), "clip.mp4").getPath();
    }

    /** The views of the screen. */
    public static class Binding {
        public View loadingMask;
        public View loadingView;
        public TextView progressView;
    }
}

/*
 * Reads the duration from the video's metadata, shows the video in the player, and sets up two
 * seek bars measured in milliseconds from 0 to that duration. One listener serves both bars,
 * telling them apart by id and updating startTimeMs or endTimeMs and the range text. Binding holds
 * the loading and progress views for code that reaches them through requireBinding; the done
 * button's click goes to an ActionClickListener.
 */
package com.videoclip;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.launcher.android13.R;
import com.spx.egl.MPlayerView;

import java.io.File;

import media.BitmapUtils;

/**
 * Trims a video (the intent's data, or videoPath) to the range from startTimeMs to endTimeMs,
 * chosen on two bars, to the screen's shape when fitScreen (extra extra_fit_screen) is set. The
 * video plays above the bars. The clip goes to outputPath().
 */
public class VideoClipActivity extends AppCompatActivity {
    public Uri videoUri;
    /**
     * Not assigned in this class, so it stays null unless set from outside.
     */
    public String videoPath;
    /**
     * Stays 0 when there is no URI or reading the metadata fails.
     */
    public long durationMs;
    public long startTimeMs;
    public long endTimeMs;
    public boolean fitScreen;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUri = getIntent().getData();
        fitScreen = getIntent().getBooleanExtra("extra_fit_screen", false);
        setContentView(R.layout.video_clip);
        binding = new Binding();
        binding.loadingMask = findViewById(R.id.clip_loading_mask);
        binding.loadingView = findViewById(R.id.clip_loading);
        binding.progressView = findViewById(R.id.clip_progress);
        if (videoUri != null) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, videoUri);
                // A missing duration makes parseLong throw; the catch then leaves durationMs at 0
                // and no video on the player.
                durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                retriever.release();
                Point size = BitmapUtils.getVideoSize(this, videoUri, videoPath);
                ((MPlayerView) findViewById(R.id.clip_player)).setVideo(this, videoUri, size.x, size.y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The end is capped at 30 s: a 45000 ms video gives 30000, a 12000 ms one gives 12000, and
        // no video gives 0.
        endTimeMs = Math.min(durationMs, 30000L);
        TextView range = findViewById(R.id.clip_range);
        range.setText(startTimeMs + " - " + endTimeMs + " ms");
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress equals milliseconds because each bar's max is durationMs; the two
                // values move independently.
                if (seekBar.getId() == R.id.clip_start) {
                    startTimeMs = progress;
                } else {
                    endTimeMs = progress;
                }
                range.setText(startTimeMs + " - " + endTimeMs + " ms");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int id : new int[]{R.id.clip_start, R.id.clip_end}) {
            SeekBar bar = findViewById(id);
            // The cast to int wraps for durations beyond Integer.MAX_VALUE ms.
            bar.setMax((int) durationMs);
            // Set after setMax because setProgress clamps to the current max, which defaults to
            // 100.
            bar.setProgress((int) (id == R.id.clip_start ? startTimeMs : endTimeMs));
            // Attached last, so the initial setProgress does not reach the listener.
            bar.setOnSeekBarChangeListener(rangeListener);
        }
        findViewById(R.id.clip_done).setOnClickListener(new ActionClickListener(this, 10));
    }

    public Binding requireBinding() {
        // Fails only if called before onCreate has built the binding.
        if (binding == null) {
            throw new IllegalStateException("The video clip screen has no views yet");
        }
        return binding;
    }

    public String sourcePath() {
        return videoPath;
    }

    public String outputPath() {
        // A fixed name in the app's files directory, so each clip replaces the previous one.
        return new File(getFilesDir(), "clip.mp4").getPath();
    }

    /** The views of the screen. */
    public static class Binding {
        public View loadingMask;
        public View loadingView;
        public TextView progressView;
    }
}

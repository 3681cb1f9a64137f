package com.liveeffectlib.picmotion;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.MultiTargetAnimatorListener;

import com.launcher.android13.R;

/**
 * The picture-motion editor; its preview and controls slide together, down by the preview's
 * height and back, when the panel button is tapped.
 */
public class PicMotionActivity extends AppCompatActivity {

    /** The editor's views. */
    public static class Views {
        public View previewContainer;
        public View controlsView;
    }

    public final Views views = new Views();
    public boolean panelDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_motion);
        views.previewContainer = findViewById(R.id.motion_preview);
        views.controlsView = findViewById(R.id.motion_controls);
        findViewById(R.id.motion_panel).setOnClickListener(v -> {
            ValueAnimator slide = panelDown ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
            panelDown = !panelDown;
            slide.addUpdateListener(new MultiTargetAnimatorListener(this, 1));
            slide.setDuration(300L).start();
        });
    }
}

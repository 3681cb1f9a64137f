package com.launcher.theme.store.livewallpaper.gardelia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.gardelia.preview.MultiTargetAnimatorListener;

/**
 * The video wallpaper's download button: state 0 idle, 1 downloading; progress (0-100) eases toward
 * toProgress; alphaValues and barValues hold the frames of its loading animations.
 */
public class DownloadProgressButton extends View {
    public int state;
    public String currentText;
    public float progress;
    public float toProgress;
    public final float[] alphaValues = new float[3];
    public final float[] barValues = new float[3];
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float value) {
        toProgress = value;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new MultiTargetAnimatorListener(this, 0));
        animator.start();
    }
}

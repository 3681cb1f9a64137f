/*
 * Draws a download button on a canvas: a solid background, then either a progress fill with a
 * percentage or three pulsing bars, and then a centred label. The constructor starts six endless
 * reversing animators, two per bar. setProgress records the target and starts a 500 ms animator
 * that is handed to MultiTargetAnimatorListener. onDraw only reads state, progress, currentText
 * and the two arrays.
 */
package com.launcher.theme.store.livewallpaper.gardelia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.gardelia.preview.MultiTargetAnimatorListener;
import app.gardelia.preview.ProgressArrayUpdateListener;
import app.gardelia.preview.ViewAnimatorUpdateListener;

/**
 * The video wallpaper's download button: state 0 idle, 1 downloading; progress (0-100) eases toward
 * toProgress. While idle, three bars pulse beside currentText: alphaValues and barValues hold their
 * frames, made by animators.
 */
public class DownloadProgressButton extends View {
    public int state;
    public String currentText = "";
    public float progress;
    public float toProgress;
    public final float[] alphaValues = new float[3];
    public final float[] barValues = new float[3];
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();
    /**
     * Shared by every draw step; onDraw resets its colour and alpha before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 sp is converted to pixels with scaledDensity, so the label follows the user's font
        // scale.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 3; i++) {
            ValueAnimator alpha = ValueAnimator.ofFloat(0.3f, 1f);
            alpha.addUpdateListener(new ViewAnimatorUpdateListener(this, i, 0));
            ValueAnimator bar = ValueAnimator.ofFloat(0.2f, 1f);
            bar.addUpdateListener(new ProgressArrayUpdateListener(this, i));
            for (ValueAnimator animator : new ValueAnimator[]{alpha, bar}) {
                // Bar i starts i*200 ms late (0, 200 and 400 ms) and runs 600 ms each way, so the
                // three bars pulse one after another.
                animator.setDuration(600).setStartDelay(i * 200L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animators.add(animator);
                animator.start();
            }
        }
    }

    public void setProgress(float value) {
        toProgress = value;
        // The animator always runs from 0 to 1; the listener receives this view and the selector
        // 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new MultiTargetAnimatorListener(this, 0));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(0xFF3F51B5);
        String text = currentText;
        // The fill width is w*progress/100; for example, w=300 and progress 40 gives 120 px and
        // the text "40%".
        if (state == 1) {
            paint.setColor(0xFF7986CB);
            canvas.drawRect(0, 0, w * progress / 100f, h, paint);
            // The cast truncates, so 99.7 shows "99%"; at 100 or more the label returns to
            // currentText.
            text = progress < 100 ? (int) progress + "%" : currentText;
        } else {
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 3; i++) {
                paint.setAlpha((int) (255 * alphaValues[i]));
                // The half-height is h/3 times the bar value. With h=90, w=300 and a value of 1,
                // the bar spans y 15 to 75. Bar i starts at x=210+i*22.5 and is 11.25 px wide,
                // inside the right-hand h-by-h square.
                float bar = h / 3f * barValues[i];
                canvas.drawRect(w - h + i * h / 4f, h / 2f - bar, w - h + i * h / 4f + h / 8f, h / 2f + bar, paint);
            }
        }
        // setColor also restores full opacity after the bars' setAlpha calls, and replaces the
        // fill colour used in state 1.
        paint.setColor(Color.WHITE);
        // Lowering the baseline by a third of the text size roughly centres the text vertically.
        canvas.drawText(text, w / 2f, h / 2f + paint.getTextSize() / 3, paint);
    }
}

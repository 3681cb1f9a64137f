package com.a13.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.callback.AnimatorUpdater;

/**
 * The countdown circle shown over an ad: its animator runs progress from full (1) down to 0.
 */
public class ClearAdCircle extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    public float progress = 1f;

    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.addUpdateListener(new AnimatorUpdater(this, 1));
    }
}

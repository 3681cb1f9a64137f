package com.a13.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.callback.AnimatorUpdater;

/**
 * The countdown circle shown over an ad: while shown, its animator runs progress from full (1)
 * down to 0 in five seconds, and the arc shrinks with it.
 */
public class ClearAdCircle extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(5000);
    public float progress = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.addUpdateListener(new AnimatorUpdater(this, 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFF3F51B5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(3, 3, getWidth() - 3, getHeight() - 3, -90, 360 * progress, false, paint);
    }
}

/*
 * A clickable RelativeLayout. performClick runs the normal click handling, then animates a radius
 * from 0 to half the view's diagonal over 300 ms. dispatchDraw paints a translucent circle of that
 * radius over the children. When the animation ends, the radius is reset and the listener, if set,
 * is called.
 */
package com.launcher.sidebar.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A tappable layout that draws a ripple from its centre when tapped, and tells its listener once
 * the ripple has finished.
 */
public class RippleView extends RelativeLayout {

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    /**
     * May be null, in which case the ripple simply ends without a callback.
     */
    public OnRippleCompleteListener onRippleCompleteListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        // ARGB 0x40FFFFFF is white at alpha 64 of 255, about a quarter opaque.
        paint.setColor(0x40FFFFFF);
    }

    @Override
    public boolean performClick() {
        // The ordinary click listener runs first. The ripple listener is called only after the 300
        // ms animation.
        boolean handled = super.performClick();
        // Half the diagonal is the distance from the centre to a corner, so the final circle
        // covers the view. For a 200×100 view, hypot gives about 223.6 and the radius ends near
        // 111.8.
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()) / 2);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting the radius back to 0 makes dispatchDraw stop drawing the circle.
                radius = 0;
                invalidate();
                if (onRippleCompleteListener != null) {
                    onRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
        animator.start();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the ripple appears on top of them.
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}

/*
 * Builds a RippleDrawable background from styled attributes and holds back clicks until the
 * running ripple has played. applyRippleStyle reads the ripple settings either from a referenced
 * style resource or from the view's own attributes, fills absent values with defaults, and wraps
 * the view's current background. onClick then uses that drawable's style, state, durations and
 * start time to forward the click now or post it to the view's Handler for later. resetRipples
 * sets every RippleDrawable in a view tree back to state 0.
 */
package com.ixlevia.widget;

import common.ImageSources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.billing.TaskRunnable;

import ripple.RippleDrawable;

import config.RippleConstants;

import attrs.RippleStyleable;

public final class RippleClickListener implements View.OnClickListener {
    /**
     * Set when a delayed click is posted, so a second click cannot queue another post.
     */
    public boolean pendingClick = false;
    /**
     * The real click handler; when null, clicks are dropped.
     */
    public View.OnClickListener wrappedListener;

    /**
     * Does nothing in edit mode, so layout previews keep their plain background.
     */
    public static void applyRippleStyle(View v, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (!v.isInEditMode()) {
            Drawable background = null;
            TypedArray ripple = context.obtainStyledAttributes(attrs, RippleStyleable.RIPPLE_VIEW, defStyleAttr, defStyleRes);
            // A style reference at index 1 takes priority over the boolean switch at index 0; with
            // neither set, no ripple is built.
            int rippleStyleId = ripple.getResourceId(1, 0);
            TypedArray styleAttr;
            if (rippleStyleId != 0) {
                // With attrs null, only the referenced style's values are read.
                styleAttr = context.obtainStyledAttributes(null, RippleStyleable.RIPPLE_DRAWABLE, 0, rippleStyleId);
            } else if (ripple.getBoolean(0, false)) {
                styleAttr = context.obtainStyledAttributes(attrs, RippleStyleable.RIPPLE_DRAWABLE, defStyleAttr, defStyleRes);
            } else {
                styleAttr = null;
            }

            if (styleAttr != null) {
                int rippleColor = styleAttr.getColor(1, 0);
                int animDuration = styleAttr.getInteger(0,
                        context.getResources().getInteger(android.R.integer.config_mediumAnimTime));

                int alpha = styleAttr.getInteger(17, 0);
                int fadeDuration = styleAttr.getInteger(6, 0);
                int exitDuration = styleAttr.getInteger(7, 0);

                int rippleType;
                {
                    // Index 11 may hold a plain integer, read as is with default -1, or a
                    // dimension, read in pixels with a default of 48dp.
                    int type = styleAttr.getType(11);
                    if (type >= TypedValue.TYPE_FIRST_INT && type <= TypedValue.TYPE_LAST_INT) {
                        rippleType = styleAttr.getInteger(11, -1);
                    } else {
                        rippleType = styleAttr.getDimensionPixelSize(11, ImageSources.dpToPx(context, 48));
                    }
                }
                // With no mask color given, the theme's colorControlHighlight is used.
                int maskColor = styleAttr.getColor(16, ImageSources.resolveColor(context, android.R.attr.colorControlHighlight, 0));
                int maskFadeDuration = styleAttr.getInteger(15,
                        context.getResources().getInteger(android.R.integer.config_mediumAnimTime));


                Interpolator rippleInterpolator = null;
                {
                    int resId = styleAttr.getResourceId(8, 0);
                    if (resId != 0) {
                        rippleInterpolator = AnimationUtils.loadInterpolator(context, resId);
                    }
                }

                Interpolator reboundInterpolator = null;
                {
                    int resId = styleAttr.getResourceId(12, 0);
                    if (resId != 0) {
                        reboundInterpolator = AnimationUtils.loadInterpolator(context, resId);
                    }
                }

                int reboundDuration = styleAttr.getInteger(10, 0);
                int reboundRadius = styleAttr.getDimensionPixelSize(5, 0);

                // Each corner falls back to the shared radius; a radius of 8px with only top-left
                // set to 12px gives 12, 8, 8, 8.
                int reboundRadiusTopLeft = styleAttr.getDimensionPixelSize(18, reboundRadius);
                int reboundRadiusBottomLeft = styleAttr.getDimensionPixelSize(20, reboundRadius);
                int reboundRadiusTopRight = styleAttr.getDimensionPixelSize(4, reboundRadius);
                int reboundRadiusBottomRight = styleAttr.getDimensionPixelSize(2, reboundRadius);

                int reboundMaxRadius = styleAttr.getDimensionPixelSize(13, 0);

                int reboundMaxRadiusTopLeft = styleAttr.getDimensionPixelSize(9, reboundMaxRadius);
                int reboundMaxRadiusBottomLeft = styleAttr.getDimensionPixelSize(14, reboundMaxRadius);
                int reboundMaxRadiusTopRight = styleAttr.getDimensionPixelSize(19, reboundMaxRadius);
                int reboundMaxRadiusBottomRight = styleAttr.getDimensionPixelSize(3, reboundMaxRadius);
                styleAttr.recycle();

                // Accelerate for the ripple and Decelerate for the rebound when the style names no
                // interpolator.
                if (rippleInterpolator == null) {
                    rippleInterpolator = new AccelerateInterpolator();
                }
                if (reboundInterpolator == null) {
                    reboundInterpolator = new DecelerateInterpolator();
                }

                Drawable originalDrawable = v.getBackground();
                if (originalDrawable != null) {
                    // An existing ripple is unwrapped to its inner background, so applying the
                    // style twice does not nest one ripple inside another.
                    if (originalDrawable instanceof RippleDrawable) {
                        originalDrawable = ((RippleDrawable) originalDrawable).backgroundDrawable;
                    }
                    background = originalDrawable;
                }
                background = new RippleDrawable(background, animDuration, rippleColor, alpha, fadeDuration, exitDuration, rippleType, maskFadeDuration, maskColor, rippleInterpolator, reboundInterpolator, reboundDuration,
                        reboundRadiusTopLeft, reboundRadiusBottomLeft, reboundRadiusTopRight, reboundRadiusBottomRight, reboundMaxRadiusTopLeft, reboundMaxRadiusTopRight, reboundMaxRadiusBottomLeft, reboundMaxRadiusBottomRight);
            }
            // The view's TypedArray is recycled on every path, even when no ripple style was
            // found.
            ripple.recycle();

            // Background is null only when no ripple style was found, so such views keep their
            // current background.
            if (background != null) {
                int level = RippleConstants.level;
                v.setBackground(background);
            }
        }
    }

    /*
     * Delays the wrapped click until the running ripple animation has finished.
     */
    @Override
    public final void onClick(View v) {
        // A positive delay posts the click; 0 (not a RippleDrawable) or -1 (no ripple playing)
        // runs it at once.
        long delay;
        Drawable background = v.getBackground();
        if (background != null && background instanceof RippleDrawable) {
            RippleDrawable rippleDrawable = ((RippleDrawable) background);

            switch (rippleDrawable.rippleStyle) {
                case 1: {
                    // Style 1 waits out the longer of the two durations: 300ms and 200ms, started
                    // 120ms ago, give 300 − 120 = 180ms.
                    if (rippleDrawable.rippleState == 3) {
                        delay = Math.max(rippleDrawable.rippleDuration,
                                rippleDrawable.exitDuration) - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
                    } else {
                        delay = -1;
                    }
                    break;
                }

                case 2: {
                    if (rippleDrawable.rippleState == 3) {
                        // In state 3, style 2 waits twice the longer duration, 600 − 120 = 480ms;
                        // in state 4 it waits once, 300 − 120 = 180ms.
                        delay = Math.max(rippleDrawable.rippleDuration,
                                rippleDrawable.exitDuration) * 2 - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
                    } else if (rippleDrawable.rippleState == 4) {
                        delay = Math.max(rippleDrawable.rippleDuration,
                                rippleDrawable.exitDuration) - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
                    } else {
                        delay = -1;
                    }
                    break;
                }

                default:
                    delay = -1;
                    break;
            }
        } else {
            delay = 0;
        }

        // Without a Handler, as on a detached view, or with a click already pending, the wrapped
        // listener runs at once.
        if (delay > 0 && v.getHandler() != null && !pendingClick) {
            pendingClick = true;
            v.getHandler().postDelayed(new TaskRunnable(2, this, v), delay);
        } else {
            if (wrappedListener != null) {
                wrappedListener.onClick(v);
            }
        }
    }

    /**
     * Walks the whole subtree depth-first, resetting the view itself before its children.
     */
    public static void resetRipples(View view) {
        Drawable background = view.getBackground();
        if (background instanceof RippleDrawable) {
            ((RippleDrawable) background).setRippleState(0);
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, childCount = vg.getChildCount(); i < childCount; i++) {
                resetRipples(vg.getChildAt(i));
            }
        }
    }
}

/*
 * Draws the wrapped background first. While pressed or exiting, it then draws a mask fill and a
 * growing circle inside a rounded-rect clip whose radii move between their rest and max values.
 * onStateChange drives the states from the pressed flag, and setHotspot sets the circle's centre.
 * draw keeps invalidating itself until the exit fade reaches zero. Bounds, alpha, colour filter
 * and state pass through to the background.
 */
package ripple;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

/**
 * A background that wraps another and draws a touch ripple over it, clipped to its rounded
 * corners. rippleState is 0 at rest, 3 while pressed (the ripple grows and the corners rebound
 * toward their maximum) and 4 while it fades out; startTime is when the current state began.
 */
public class RippleDrawable extends Drawable {
    public final Drawable backgroundDrawable;
    public final int rippleStyle;
    public final int rippleDuration;
    public final int exitDuration;
    public int rippleState;
    public long startTime;

    final int color, alpha, fadeDuration, maskFadeDuration, maskColor, reboundDuration;
    final Interpolator rippleInterpolator, reboundInterpolator;
    /** Corner radii at rest and at full rebound: top-left, top-right, bottom-right, bottom-left. */
    final int[] radii, maxRadii;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float hotspotX = -1, hotspotY = -1;

    public RippleDrawable(Drawable background, int rippleDuration, int color, int alpha, int fadeDuration,
                          int exitDuration, int rippleStyle, int maskFadeDuration, int maskColor,
                          Interpolator rippleInterpolator, Interpolator reboundInterpolator, int reboundDuration,
                          int radiusTopLeft, int radiusBottomLeft, int radiusTopRight, int radiusBottomRight,
                          int maxRadiusTopLeft, int maxRadiusTopRight, int maxRadiusBottomLeft, int maxRadiusBottomRight) {
        this.backgroundDrawable = background;
        this.rippleDuration = rippleDuration;
        this.color = color;
        this.alpha = alpha;
        this.fadeDuration = fadeDuration;
        this.exitDuration = exitDuration;
        this.rippleStyle = rippleStyle;
        this.maskFadeDuration = maskFadeDuration;
        this.maskColor = maskColor;
        this.rippleInterpolator = rippleInterpolator;
        this.reboundInterpolator = reboundInterpolator;
        this.reboundDuration = reboundDuration;
        // The radius arguments arrive as top-left, bottom-left, top-right, bottom-right, and the
        // max ones in a different order. Both are stored clockwise from top-left, the corner order
        // Path expects.
        this.radii = new int[]{radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft};
        this.maxRadii = new int[]{maxRadiusTopLeft, maxRadiusTopRight, maxRadiusBottomRight, maxRadiusBottomLeft};
    }

    public void setRippleState(int state) {
        rippleState = state;
        // Every state change resets the clock, so the exit fade and the rebound count from the
        // release, not from the press.
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    /**
     * Elapsed time over duration, capped at 1; a zero or negative duration counts as finished. For
     * example, 150 ms of 300 gives 0.5, and 400 ms gives 1.
     */
    private static float fraction(long elapsed, int duration) {
        return duration <= 0 ? 1f : Math.min(1f, elapsed / (float) duration);
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        if (rippleState != 3 && rippleState != 4) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        boolean exiting = rippleState == 4;
        // While exiting, fade falls from 1 to 0 over exitDuration and scales both the mask alpha
        // and the circle alpha; while pressed it stays at 1.
        float fade = exiting ? 1f - fraction(elapsed, exitDuration) : 1f;
        float rebound = reboundInterpolator.getInterpolation(fraction(elapsed, reboundDuration));
        // Mirroring on exit takes the corners from their max radii back toward their rest radii.
        if (exiting) {
            rebound = 1f - rebound;
        }
        Rect bounds = getBounds();
        float[] corners = new float[8];
        for (int i = 0; i < 4; i++) {
            // Each corner uses the same x and y radius; for example, rest 8, max 24 and rebound
            // 0.5 give 16.
            corners[2 * i] = corners[2 * i + 1] = radii[i] + (maxRadii[i] - radii[i]) * rebound;
        }
        Path clip = new Path();
        clip.addRoundRect(new RectF(bounds), corners, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        paint.setColor(maskColor);
        // The mask alpha rises from 0 to the mask colour's own alpha over maskFadeDuration, times
        // fade.
        paint.setAlpha((int) (Color.alpha(maskColor) * fraction(elapsed, maskFadeDuration) * fade));
        canvas.drawRect(bounds, paint);
        float grow = exiting ? 1f : rippleInterpolator.getInterpolation(fraction(elapsed, rippleDuration));
        float x = hotspotX < 0 ? bounds.exactCenterX() : hotspotX;
        float y = hotspotY < 0 ? bounds.exactCenterY() : hotspotY;
        paint.setColor(color);
        // A positive alpha field takes the place of the colour's own alpha.
        paint.setAlpha((int) ((alpha > 0 ? alpha : Color.alpha(color)) * fraction(elapsed, fadeDuration) * fade));
        // The full radius is the bounds' diagonal, so the circle covers the whole area from any
        // hotspot inside it; for example, 300 by 400 gives 500.
        canvas.drawCircle(x, y, grow * (float) Math.hypot(bounds.width(), bounds.height()), paint);
        canvas.restore();
        // Once the exit fade reaches zero, the state returns to rest without another invalidate,
        // which ends the redraw loop.
        if (exiting && fade <= 0f) {
            rippleState = 0;
        } else {
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setState(state);
        }
        boolean pressed = false;
        // Only a change in the pressed flag starts a new state, so repeated pressed states do not
        // restart the ripple.
        for (int s : state) {
            pressed |= s == android.R.attr.state_pressed;
        }
        if (pressed && rippleState != 3) {
            setRippleState(3);
        } else if (!pressed && rippleState == 3) {
            setRippleState(4);
        }
        return true;
    }

    @Override
    public void setHotspot(float x, float y) {
        hotspotX = x;
        hotspotY = y;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

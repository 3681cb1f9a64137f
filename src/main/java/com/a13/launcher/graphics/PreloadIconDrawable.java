/*
 * Draws the given icon at half opacity across its bounds, then a white stroked arc over it that
 * starts at the top and sweeps the progress share of a full turn. The progress is fixed when the
 * drawable is made, so a new drawable is needed for each update.
 */
package com.a13.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The icon of an app that is still installing: the icon greyed, with a ring that shows the
 * progress.
 */
public class PreloadIconDrawable extends Drawable {

    private final Bitmap mIcon;
    private final int mProgress;
    private final Paint mIconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreloadIconDrawable(Bitmap icon, int progress) {
        mIcon = icon;
        mProgress = progress;
        // Alpha 128 draws the icon about half transparent, which gives the greyed look.
        mIconPaint.setAlpha(128);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4f);
        mRingPaint.setColor(Color.WHITE);
    }

    /**
     * Progress of 100 or more counts as complete.
     */
    public boolean hasNotCompleted() {
        return mProgress < 100;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        if (mIcon != null) {
            canvas.drawBitmap(mIcon, null, bounds, mIconPaint);
        }
        // Insetting by half the 4 px stroke keeps the whole ring inside the bounds rather than
        // clipping its outer half.
        bounds.inset(2f, 2f);
        // -90 degrees is the top; progress 25 sweeps 90 degrees, a quarter turn clockwise.
        canvas.drawArc(bounds, -90, 360f * mProgress / 100, false, mRingPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Halving keeps the icon greyed: an alpha of 255 gives 127. The ring's alpha does not
        // change.
        mIconPaint.setAlpha(alpha / 2);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mIconPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * On attach, sums every app's foreground time over the last 24 hours into a percent capped at 100
 * (maxValue), resets progress to 0 and starts BackgroundTask kind 6 on a new thread. The
 * main-looper handler redraws on message 16, and onDraw sweeps 3.6 degrees per progress point from
 * the top. Detaching clears animating.
 */
package com.example.application.usetime.View;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app-usage ring: the share of the last day that apps were in use, in percent (maxValue),
 * drawn as an arc. Shown, it animates (BackgroundTask 6) from 0: progress steps every delay
 * milliseconds and handler (message 16) redraws.
 */
public class AnnularView extends View {
    /**
     * 86,400,000 milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handler runs on the main looper, so a message sent from the background thread still
     * redraws on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 16) {
            invalidate();
        }
        return true;
    });
    public int maxValue;
    public int progress;
    public long delay;
    public boolean animating;

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 12 dp in pixels: at density 2.0 this is 24 px.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long now = System.currentTimeMillis();
        long used = 0;
        for (UsageStats stats : getContext().getSystemService(UsageStatsManager.class)
                .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - DAY, now)) {
            used += stats.getTotalTimeInForeground();
        }
        // Summed times can exceed a day, hence the cap; the long math avoids overflow. Six hours
        // gives 21,600,000 × 100 / 86,400,000 = 25.
        maxValue = (int) Math.min(100, used * 100 / DAY);
        progress = 0;
        delay = 8;
        animating = true;
        new Thread(new app.billing.BackgroundTask(this, 6)).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The half-stroke inset keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, the top; progress 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 3.6f * progress, false, paint);
    }
}

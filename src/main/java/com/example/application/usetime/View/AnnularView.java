package com.example.application.usetime.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app-usage ring: progress out of maxValue, drawn as an arc. The animation (BackgroundTask 6)
 * steps progress every delay milliseconds and asks handler (message 16) to redraw.
 */
public class AnnularView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxValue > 0) {
            float inset = paint.getStrokeWidth() / 2;
            RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(oval, -90, 360f * progress / maxValue, false, paint);
        }
    }
}

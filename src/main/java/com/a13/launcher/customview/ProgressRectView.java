/*
 * Fills its whole bounds with one rounded rectangle in the accent colour, which is read once in
 * the constructor.
 */
package com.a13.launcher.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.launcher.android13.R;

/**
 * The wizard's progress strip: a rounded bar in the accent colour.
 */
public class ProgressRectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius turns the ends into semicircles: at 8 px high the
        // radius is 4.
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
    }
}

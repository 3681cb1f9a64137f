package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.launcher.util.CallbackDispatcher;

/**
 * The custom colour panel: a hue bar (at the chosen saturation) and a saturation bar (of the
 * chosen hue and value); the colour chosen goes to onColorSelectedListener.
 */
public class ColorPickPanel extends LinearLayout {
    public HueView colorHubView;
    public SatView colorSatView;
    public OnColorSelectedListener onColorSelectedListener;

    public ColorPickPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        colorHubView = new HueView(context, null);
        colorSatView = new SatView(context, null);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        addView(colorHubView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(colorSatView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0);
        // A touch on the hue bar picks a hue at the chosen saturation; one on the other bar a saturation of the hue.
        colorHubView.setOnTouchListener((v, event) -> {
            dispatcher.onColorSelected(Color.HSVToColor(new float[]{360 * along(v, event), colorHubView.saturation, 1.0f}));
            return true;
        });
        colorSatView.setOnTouchListener((v, event) -> {
            float[] hsv = colorSatView.hsv;
            dispatcher.onColorSelected(Color.HSVToColor(new float[]{hsv[0], along(v, event), hsv[2]}));
            return true;
        });
    }

    /** How far along the bar (0 to 1) the touch is. */
    private static float along(View bar, MotionEvent event) {
        return Math.max(0f, Math.min(1f, event.getX() / Math.max(1, bar.getWidth())));
    }

    /** All hues from left to right, at saturation and full value. */
    public static class HueView extends View {
        public float saturation = 1.0f;
        private final Paint paint = new Paint();

        public HueView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] colors = new int[7];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.HSVToColor(new float[]{i * 60f, saturation, 1.0f});
            }
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    /** The colour hsv from no saturation (left) to full (right). */
    public static class SatView extends View {
        public float[] hsv = {0.0f, 1.0f, 1.0f};
        private final Paint paint = new Paint();

        public SatView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int start = Color.HSVToColor(new float[]{hsv[0], 0.0f, hsv[2]});
            int end = Color.HSVToColor(new float[]{hsv[0], 1.0f, hsv[2]});
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, start, end, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}

package com.liveeffectlib.rgbLight;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.views.LiveEffectSurfaceView;

/**
 * The breath-light effect's settings: the chosen effect, its colours, speed and interval, the
 * preview and the colour chips.
 */
public class BreathLightSettingActivity extends AppCompatActivity {
    public LiveEffectItem effectItem;
    public String effectKey;
    public LiveEffectSurfaceView preview;
    public int[] colors;
    public int speed;
    public int interval;
    public ImageView[] colorViews = new ImageView[0];

    /** Shows the colours on the chips. */
    public void applyColors(int[] colors) {
        for (int i = 0; i < colorViews.length && i < colors.length; i++) {
            colorViews[i].setImageDrawable(new ColorDrawable(colors[i]));
        }
    }
}

package com.liveeffectlib;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.views.RGBLightPreview;

/**
 * The live effect chooser: the selected effect, its colours, the light preview and the colour
 * chips.
 */
public class LiveEffectSettingActivity extends AppCompatActivity {
    public LiveEffectItem selectedItem;
    public String selectedKey;
    public int[] colors;
    public RGBLightPreview lightPreview;
    public ImageView[] colorViews = new ImageView[0];

    /** Shows the selected effect in the preview. */
    public void refreshViews() {
        lightPreview.setEffect(selectedItem);
    }

    /** Shows the colours on the chips. */
    public void applyColors(int[] colors) {
        for (int i = 0; i < colorViews.length && i < colors.length; i++) {
            colorViews[i].setImageDrawable(new ColorDrawable(colors[i]));
        }
    }
}

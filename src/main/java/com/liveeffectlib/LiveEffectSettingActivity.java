package com.liveeffectlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.CallbackHub;

import com.launcher.android13.R;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.views.RGBLightPreview;

/**
 * The live effect chooser: the selected effect, its colours, the light preview and the colour
 * chips. Apply hands the effect to the editor.
 */
public class LiveEffectSettingActivity extends AppCompatActivity {
    public LiveEffectItem selectedItem;
    public String selectedKey;
    public int[] colors = new int[3];
    public RGBLightPreview lightPreview;
    public ImageView[] colorViews = new ImageView[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_effect_setting);
        lightPreview = findViewById(R.id.effect_preview);
        colorViews = ColorPickerDialog.chips(this, findViewById(R.id.effect_colors), colors);
        LinearLayout list = findViewById(R.id.effect_list);
        CallbackHub listener = new CallbackHub(this, 0);
        for (LiveEffectItem item : LiveEffectItem.catalogue()) {
            Button button = new Button(this);
            button.setText(item.getName());
            button.setOnClickListener(v -> listener.onEffectSelected(item));
            list.addView(button);
        }
        findViewById(R.id.effect_apply).setOnClickListener(v -> {
            if (selectedItem != null) {
                save(this, selectedItem);
            }
        });
    }

    /** Hands the chosen effect to the editor, which puts it in the slot being edited, and closes. */
    public static void save(Activity activity, LiveEffectItem item) {
        activity.sendBroadcast(new Intent("action_change_live_effect_item").setPackage(activity.getPackageName())
                .putExtra("extra_rgb_light_item", item));
        activity.setResult(RESULT_OK);
        activity.finish();
    }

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

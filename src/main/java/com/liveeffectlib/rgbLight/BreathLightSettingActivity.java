/*
 * Lists each breath-light effect of the catalogue as a button, and shows three colour chips, a
 * speed bar and an apply button. Choosing an effect goes through the tagged callback; a chip tap
 * opens the colour dialog and routes the pick, with the chip's index and view, to a colour slot.
 * Apply copies the colours, speed and interval into the chosen item and saves it.
 */
package com.liveeffectlib.rgbLight;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.TaggedCallback;
import app.launcher.util.CallbackDispatcher;

import breathlight.ColorSlot;

import com.launcher.android13.R;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.views.LiveEffectSurfaceView;

/**
 * The breath-light effect's settings: the chosen effect, its colours, speed and interval, the
 * preview and the colour chips. Apply hands the effect, with these, to the editor.
 */
public class BreathLightSettingActivity extends AppCompatActivity {
    public LiveEffectItem effectItem;
    public String effectKey;
    public LiveEffectSurfaceView preview;
    public int[] colors;
    public int speed;
    public int interval;
    /**
     * Empty until onCreate builds the chips, so applyColors changes nothing if called before that.
     */
    public ImageView[] colorViews = new ImageView[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breath_light_setting);
        preview = findViewById(R.id.breath_preview);
        TaggedCallback effects = new TaggedCallback(this, 0);
        LinearLayout list = findViewById(R.id.breath_list);
        for (LiveEffectItem item : LiveEffectItem.catalogue()) {
            if (item instanceof BreathLightItem) {
                // An item is applied on load only while effectItem is still null.
                if (effectItem == null) {
                    effects.applyEffect(item);
                }
                Button button = new Button(this);
                button.setText(item.getName());
                button.setOnClickListener(v -> effects.applyEffect(item));
                list.addView(button);
            }
        }
        // chips reads one colour per chip, so colors must hold at least three entries by this
        // point.
        colorViews = ColorPickerDialog.chips(this, findViewById(R.id.breath_colors), colors);
        for (int i = 0; i < colorViews.length; i++) {
            // A per-pass copy of i for the click handler.
            int index = i;
            colorViews[i].setOnClickListener(v -> ColorPickerDialog.show(this,
                    new CallbackDispatcher(new ColorSlot(this, index, colorViews[index]), 0)::onColorPicked));
        }
        SeekBar speedBar = findViewById(R.id.breath_speed);
        // Starts at the current speed; moving the bar only changes the field, which apply later
        // copies into the item.
        speedBar.setProgress(speed);
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.breath_apply).setOnClickListener(v -> {
            // The cast expects the chosen effect to be a BreathLightItem; the item receives this
            // same colors array, not a copy.
            BreathLightItem item = (BreathLightItem) effectItem;
            item.colors = colors;
            item.speed = speed;
            item.interval = interval;
            LiveEffectSettingActivity.save(this, item);
        });
    }

    /** Shows the colours on the chips. */
    public void applyColors(int[] colors) {
        // Bounded by both lengths, so a short colour array leaves the remaining chips as they
        // were.
        for (int i = 0; i < colorViews.length && i < colors.length; i++) {
            colorViews[i].setImageDrawable(new ColorDrawable(colors[i]));
        }
    }
}

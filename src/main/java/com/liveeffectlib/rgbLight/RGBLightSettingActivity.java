/*
 * Reads four packed colours from a comma-separated preference, hands the array to the preview's
 * renderer and to one chip per colour, and on apply writes the array back in the same format and
 * closes. The colors array is the one state the renderer, the chips and the per-chip slot
 * callbacks are given.
 */
package com.liveeffectlib.rgbLight;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.CallbackHub;

import com.launcher.android13.R;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.views.LiveEffectSurfaceView;

import rgblight.ColorSlot;

/**
 * The RGB light effect's settings: its four colours (the last follows the first), kept in
 * pref_rgb_light_colors for the light's renderer, and the preview. A tapped chip offers colours.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    public int[] colors = new int[4];
    public LiveEffectSurfaceView lightPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb_light_setting);
        lightPreview = findViewById(R.id.rgb_preview);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Exactly four entries are read: a stored string with fewer throws
        // ArrayIndexOutOfBoundsException, extra entries are ignored, and a non-integer entry
        // throws NumberFormatException.
        String[] saved = prefs.getString("pref_rgb_light_colors", "-65536,-16711936,-16776961,-65536").split(",");
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Integer.parseInt(saved[i]);
        }
        lightPreview.getRenderer().setColors(colors);
        ImageView[] chips = ColorPickerDialog.chips(this, findViewById(R.id.rgb_colors), colors);
        for (int i = 0; i < chips.length; i++) {
            // Each chip gets its own listener built with its index i, so a pick made from that
            // chip's dialog is routed to that chip's slot.
            CallbackHub listener = new CallbackHub(new ColorSlot(this, i, chips[i]), 0);
            chips[i].setOnClickListener(v -> ColorPickerDialog.show(this, listener::onColorChanged));
        }
        findViewById(R.id.rgb_apply).setOnClickListener(v -> {
            StringBuilder text = new StringBuilder();
            for (int color : colors) {
                text.append(text.length() > 0 ? "," : "").append(color);
            }
            prefs.edit().putString("pref_rgb_light_colors", text.toString()).apply();
            finish();
        });
    }
}

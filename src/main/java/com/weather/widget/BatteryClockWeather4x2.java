/*
 * Inflates the widget layout, attaches a WeatherLine to its weather view, and listens for battery
 * broadcasts only while attached to a window. updateBattery writes the level through one of two
 * format strings.
 */
package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.launcher.android13.R;

import app.gardelia.preview.ActionReceiver;
import weather.WeatherLine;

/** The 4x2 battery, clock and weather widget; it shows the battery level that BATTERY_CHANGED gives. */
public class BatteryClockWeather4x2 extends FrameLayout {
    private final TextView level;
    /**
     * Created once per view, so the same instance is registered on attach and unregistered on
     * detach.
     */
    private final ActionReceiver batteryReceiver = new ActionReceiver(this, 7);

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_battery_clock, this);
        level = findViewById(R.id.battery_level);
        new WeatherLine(findViewById(R.id.battery_weather));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // BATTERY_CHANGED is sticky, so registering usually delivers the current battery state at
        // once.
        ContextCompat.registerReceiver(getContext(), batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must pair with the attach registration; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getContext().unregisterReceiver(batteryReceiver);
    }

    public void updateBattery(int level, boolean charging) {
        // charging picks the string; level is its format argument either way.
        this.level.setText(getContext().getString(charging ? R.string.battery_charging : R.string.battery_level, level));
    }
}

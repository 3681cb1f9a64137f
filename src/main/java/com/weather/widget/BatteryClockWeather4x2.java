package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The 4x2 battery, clock and weather widget; it shows the battery level it is given. */
public class BatteryClockWeather4x2 extends FrameLayout {
    public int batteryLevel;
    public boolean charging;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBattery(int level, boolean charging) {
        batteryLevel = level;
        this.charging = charging;
        invalidate();
    }
}

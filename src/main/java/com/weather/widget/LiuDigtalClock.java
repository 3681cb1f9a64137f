package com.weather.widget;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import helpers.BitmapUtils;
import weather.WeatherInfo;

/**
 * The digital clock widget with the weather. Its text is dark, light, or (auto) whatever reads on
 * the wallpaper; its weather is kept in its preferences, stamped with "time_stamp".
 */
public class LiuDigtalClock extends FrameLayout {
    public boolean autoColor;
    public boolean darkColor;
    public boolean lightColor;

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAutoColor(LiuDigtalClock clock, boolean on) {
        clock.autoColor = on;
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean on) {
        clock.darkColor = on;
    }

    public static void setLightColor(LiuDigtalClock clock, boolean on) {
        clock.lightColor = on;
    }

    /** Gives the clock's texts the colour its setting asks for, on the current wallpaper. */
    public void onWallpaperChange() {
        boolean dark = darkColor;
        if (autoColor) {
            WallpaperColors colors = WallpaperManager.getInstance(getContext()).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            dark = colors != null && (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        }
        int color = dark ? Color.BLACK : Color.WHITE;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(color);
            }
        }
    }

    public static SharedPreferences getPrefs(LiuDigtalClock clock) {
        return clock.getContext().getSharedPreferences("liu_digital_clock", Context.MODE_PRIVATE);
    }

    /** Fetches the weather of the clock's city (or of the device's network location) off the main thread. */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        SharedPreferences prefs = getPrefs(clock);
        new Thread(() -> {
            try {
                WeatherInfo weather = BitmapUtils.fetchWeather(WidgetWeatherActivity.buildQuery(prefs.getString("city_code", "")));
                prefs.edit().putString("city", weather.city).putString("city_code", weather.cityCode)
                        .putLong("time_stamp", System.currentTimeMillis()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** The system clock app's alarms screen, or null when no app shows it. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    public static void onClockClicked(LiuDigtalClock clock, View view) {
        Intent intent = getClockIntent(clock.getContext());
        if (intent != null) {
            clock.getContext().startActivity(intent);
        }
    }
}

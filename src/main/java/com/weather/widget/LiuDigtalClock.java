package com.weather.widget;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

import app.gardelia.preview.ActionDispatchReceiver;
import app.prime.ActionReceiver;
import helpers.BitmapUtils;
import weather.WeatherInfo;
import weather.WeatherLine;

/**
 * The digital clock widget with the weather. Its text is dark, light, or (auto) whatever reads on
 * the wallpaper, as the wallpaper changes or ACTION_TEXT_COLOR's extra_color says; its weather is
 * kept in the weather preferences, stamped with "time_stamp", and fetched again on unlock.
 */
public class LiuDigtalClock extends FrameLayout {
    public static final String ACTION_TEXT_COLOR = "com.launcher.android13.ACTION_CLOCK_TEXT_COLOR";

    public boolean autoColor;
    public boolean darkColor;
    public boolean lightColor;
    private final ActionDispatchReceiver colorReceiver = new ActionDispatchReceiver(this, 5);
    private final ActionReceiver unlockReceiver = new ActionReceiver(this, 2);

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_liu_digital_clock, this);
        findViewById(R.id.liu_time).setOnClickListener(new ViewClickDispatcher(this, 15));
        new WeatherLine(findViewById(R.id.liu_weather));
    }

    /** The first weather is fetched when none is kept yet. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter colors = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        colors.addAction(ACTION_TEXT_COLOR);
        ContextCompat.registerReceiver(getContext(), colorReceiver, colors, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(getContext(), unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        onWallpaperChange();
        if (getPrefs(this).getLong("time_stamp", 0L) == 0L) {
            automaticUpdateWeather(getContext(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(colorReceiver);
        getContext().unregisterReceiver(unlockReceiver);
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
        ((TextView) findViewById(R.id.liu_time)).setTextColor(color);
        ((TextView) findViewById(R.id.liu_weather)).setTextColor(color);
    }

    public static SharedPreferences getPrefs(LiuDigtalClock clock) {
        return WeatherInfo.prefs(clock.getContext());
    }

    /** Fetches the weather of the clock's city (or of the device's network location) on the task thread. */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        SharedPreferences prefs = getPrefs(clock);
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            try {
                BitmapUtils.fetchWeather(WidgetWeatherActivity.buildQuery(prefs.getString("city_code", ""))).save(prefs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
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

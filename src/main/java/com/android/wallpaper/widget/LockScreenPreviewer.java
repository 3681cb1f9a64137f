/*
 * Puts one centred TextView in the container showing time and date, and ties itself to the
 * lifecycle: each resume registers a TimeUtils$TimeTicker for tick, time-set and time-zone
 * broadcasts, which calls onTick to redraw, and each pause unregisters it through release.
 * updateColors switches the text between black and white from the wallpaper's colour hints.
 */
package com.android.wallpaper.widget;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.util.TimeUtils$TimeTicker;
import com.android.wallpaper.util.WallpaperColorWrap;

import common.TickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The lock screen drawn over the lock card's wallpaper: the time and date, kept current by a time
 * ticker (connection) while the page is resumed, in black or white as the wallpaper's colours suit.
 */
public class LockScreenPreviewer implements DefaultLifecycleObserver, TickListener {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Lifecycle lifecycle;
    public final Context context;
    public final ViewGroup previewContainer;
    public final TextView clock;
    public TimeUtils$TimeTicker connection;

    public LockScreenPreviewer(Lifecycle lifecycle, Context context, ViewGroup previewContainer) {
        this.lifecycle = lifecycle;
        this.context = context;
        this.previewContainer = previewContainer;
        clock = new TextView(context);
        clock.setGravity(Gravity.CENTER);
        clock.setTextColor(Color.WHITE);
        previewContainer.addView(clock, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Filled once here so the text shows before the first resume or tick.
        onTick();
        // Added last, after the view is in place; a lifecycle that is already resumed delivers
        // onResume at once, which starts the ticker.
        lifecycle.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A new ticker on each resume; release unregisters it and clears the field on pause.
        connection = new TimeUtils$TimeTicker();
        connection.listener = this;
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(connection, filter);
        // Redraws at once, since the next minute tick may be up to a minute away and the time may
        // have moved while paused.
        onTick();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        release();
    }

    /** Stops the ticker, if it runs. */
    public synchronized void release() {
        // The null check lets release run when nothing is registered, such as a second call, where
        // unregistering again would throw.
        if (connection != null) {
            context.unregisterReceiver(connection);
            connection = null;
        }
    }

    @Override
    public void onTick() {
        // Follows the device's 12/24-hour setting, so a quarter past two in the afternoon reads
        // 14:15 or 2:15; the second line is the short weekday, month and day of month.
        String time = DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm";
        clock.setText(DateFormat.format(time + "\nEEE, MMM d", System.currentTimeMillis()));
    }

    /** Dark text on a wallpaper that suits it, white otherwise. */
    public void updateColors(WallpaperColorWrap colors) {
        // Only the dark-text hint is read: with it set the clock turns black; with null colours or
        // without it, white, as the constructor starts.
        clock.setTextColor(colors != null && (colors.colorHints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0 ? Color.BLACK : Color.WHITE);
    }
}

package com.a13.launcher.widget.custom;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.a13.launcher.Launcher;
import com.bumptech.glide.Glide;
import com.launcher.android13.R;

import app.click.ClickDispatcher;
import weather.WeatherLine;

/**
 * The home screen's clock and weather widget with a photo of the user's choice; on the Launcher it
 * is the widget that the photo picker's result goes to. A tap on the weather (or the widget) opens
 * the weather screen, on the clock the clock app.
 */
public class ComposeClockWeatherWidgetView extends BasicWidget {
    /** Read by click handlers for the class's set-up only. */
    public static int classInitTrigger;
    /** How many of these widgets have been made. */
    public static int sWidgetCount;

    public final ImageView photo;

    public ComposeClockWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sWidgetCount++;
        inflate(context, R.layout.widget_compose_clock_weather, this);
        photo = findViewById(R.id.compose_photo);
        setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.compose_weather).setOnClickListener(new ViewClickDispatcher(this, 0));
        findViewById(R.id.compose_clock).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.compose_style).setOnClickListener(v -> showSheet(new ComposeClockWeatherBottomDialogFragment(this)));
        new WeatherLine(findViewById(R.id.compose_weather));
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            launcher.customClockWeatherWidgetView = this;
            photo.setOnClickListener(v -> launcher.photoPicker.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        }
    }

    public void onPhotoSelect(Uri uri) {
        Glide.with(photo).load(uri).into(photo);
    }

    @Override
    public void updateType(String type) {
        showColorStyle(type, R.array.compose_clock_types, R.array.compose_clock_colors);
    }
}

package com.a13.launcher.widget.custom;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.a13.launcher.Launcher;

/**
 * The home screen's clock and weather widget with a photo of the user's choice; on the Launcher it
 * is the widget that the photo picker's result goes to.
 */
public class ComposeClockWeatherWidgetView extends FrameLayout {
    /** Read by click handlers for the class's set-up only. */
    public static int classInitTrigger;
    /** How many of these widgets have been made. */
    public static int sWidgetCount;

    public final ImageView photo;

    public ComposeClockWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sWidgetCount++;
        photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (context instanceof Launcher) {
            ((Launcher) context).customClockWeatherWidgetView = this;
        }
    }

    public void onPhotoSelect(Uri uri) {
        photo.setImageURI(uri);
    }
}

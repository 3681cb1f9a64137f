package com.a13.launcher.widget.custom;

import android.content.Context;

import widgettype.ImageSources;

/** The widget style store as the clock-weather widget sheet names it. */
public final class WidgetConfigUtils {

    public static void setWidgetType(Context context, int appWidgetId, String type) {
        ImageSources.setWidgetType(context, appWidgetId, type);
    }
}

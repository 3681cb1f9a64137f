package prefs;

import android.content.Context;

/** The widget style store as the widget style sheets name it. */
public final class ImageSources {

    public static void setWidgetType(Context context, int appWidgetId, String type) {
        widgettype.ImageSources.setWidgetType(context, appWidgetId, type);
    }
}

/*
 * Stores each widget's style string under a key built from its app-widget id. For example, id 12
 * uses "widget_type_12".
 */
package widgettype;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The style that each custom widget shows, by its app-widget id.
 */
public class ImageSources {

    public static void setWidgetType(Context context, int appWidgetId, String type) {
        // commit saves the style synchronously, before the caller goes on.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("widget_type_" + appWidgetId, type).commit();
    }

    public static String getWidgetType(Context context, int appWidgetId) {
        // Null when no style has been saved for this id.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("widget_type_" + appWidgetId, null);
    }
}

package widgettype;

import android.content.Context;

/**
 * The theme receiver's name for the widget style store.
 */
public class WidgetTypeHelper {

    public static void setWidgetType(Context context, int appWidgetId, String type) {
        ImageSources.setWidgetType(context, appWidgetId, type);
    }
}

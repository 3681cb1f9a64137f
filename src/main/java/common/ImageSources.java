package common;

import android.content.Context;
import android.util.TypedValue;

import prefs.PreferencesFactory;

/** Display and theme values for views, and the wallpaper module installed at process start. */
public class ImageSources {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour of a theme attribute, or def when the theme lacks it. */
    public static int resolveColor(Context context, int attr, int def) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return def;
    }

    public static PreferencesFactory getInjector() {
        return sources.ImageSources.getInjector();
    }
}

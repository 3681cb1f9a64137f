package utils;

import android.content.Context;

/**
 * Size conversions for the screen.
 */
public final class NetworkUtil {

    /** dp in pixels of this screen, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

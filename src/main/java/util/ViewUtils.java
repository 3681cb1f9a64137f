package util;

import android.content.Context;
import android.provider.Settings;

/** Checks for drawing over other apps. */
public final class ViewUtils {

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

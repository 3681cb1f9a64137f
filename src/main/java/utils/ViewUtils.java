package utils;

import android.os.Build;

public class ViewUtils {
    /** Before Lollipop, where package broadcasts carry no replacing flag. */
    public static boolean isLegacyMode = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    /** Xiaomi (MIUI) devices need a pause before a wallpaper is set after a theme change. */
    public static boolean needsDelay() {
        return "Xiaomi".equalsIgnoreCase(Build.BRAND);
    }
}

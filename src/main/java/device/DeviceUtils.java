package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Platform-version checks of the wallpaper code, and the live wallpaper settings of
 * util.DeviceUtils under the names its callers use.
 */
public class DeviceUtils {

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** CompletableFuture, for the previews' colour future, is there from N on. */
    public static boolean hasPreviewColors() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean supportsHardwareBitmaps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The preview surfaces hold embedded views from R on, and must then sit above the card. */
    public static boolean needsMediaOverlay() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** From P on the shown colours are rebuilt from the platform's WallpaperColors they came from. */
    public static boolean supportsWallpaperColors() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean convertsLockColors() {
        return supportsWallpaperColors();
    }

    public static SharedPreferences getPrefs(Context context) {
        return util.DeviceUtils.getPrefs(context);
    }

    public static String getLiveWallpaperName(Context context) {
        return util.DeviceUtils.getLiveWallpaperName(context);
    }

    public static float getSensitivityX(Context context) {
        return getPrefs(context).getFloat("pref_parallax_sensitivity_x", 1.0f);
    }

    public static float getSensitivityY(Context context) {
        return getPrefs(context).getFloat("pref_parallax_sensitivity_y", 1.0f);
    }
}

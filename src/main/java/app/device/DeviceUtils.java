package app.device;

import android.os.Build;

/** Platform-version checks of the thumbnail and colour code. */
public final class DeviceUtils {

    public static boolean supportsCrossFade() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** ColorSpace is there from O on. */
    public static boolean supportsColorSpace() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

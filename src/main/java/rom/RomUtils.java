package rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/** Facts about the phone's ROM that decide which permission screens are needed. */
public final class RomUtils {
    /** Drawing over other apps needs a permission the user grants (Android 6 and later). */
    public static boolean needsPermissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /** The MIUI version (12 for "V12"), or -1 when the ROM is not MIUI. */
    public static int getMiuiVersion() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String name = (String) get.invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    /** Whether the app may show windows over other apps, as the ROM's app ops tell. */
    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.getApplicationInfo().uid,
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}

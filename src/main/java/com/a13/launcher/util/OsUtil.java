package com.a13.launcher.util;

import android.content.Context;
import android.os.Process;

import com.a13.launcher.Utilities;
import com.a13.launcher.setting.LauncherPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class OsUtil {

    /** The MIUI version code of this device, or -1 off MIUI. */
    public static int getMiuiVersion() {
        try {
            return Integer.parseInt(Utilities.getSystemProperty("ro.miui.ui.version.code", "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The text of an asset, or null when it can't be read. */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void killSelf(Context context) {
        MobclickAgent.onKillProcess(context);
        Process.killProcess(Process.myPid());
    }

    public static void onEvent(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }

    /** Whether the user bought premium or subscribes. */
    public static boolean isPrimeUser(Context context) {
        return LauncherPrefs.getBooleanCustomDefault(context, "is_purchased", false)
                || LauncherPrefs.getBooleanCustomDefault(context, "is_sub_user", false);
    }
}

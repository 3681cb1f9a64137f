package com.a13.launcher.util;

import com.a13.launcher.Utilities;

public class OsUtil {

    /** The MIUI version code of this device, or -1 off MIUI. */
    public static int getMiuiVersion() {
        try {
            return Integer.parseInt(Utilities.getSystemProperty("ro.miui.ui.version.code", "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

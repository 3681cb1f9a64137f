package com.a13.launcher.logging;

import android.util.Log;

/**
 * The launcher's log: level is the least priority it writes.
 */
public final class FileLog {

    public static int level = Log.DEBUG;

    public static void d(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}

/*
 * Sends the message to logcat at error level under the given tag.
 */
package util;

import android.content.Context;
import android.util.Log;

/** Logs the picker's errors. */
public final class Logger {

    public static void logError(Context context, String tag, String message) {
        Log.e(tag, message);
    }
}

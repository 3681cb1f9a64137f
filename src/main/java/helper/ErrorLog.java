package helper;

import android.content.Context;
import android.util.Log;

/** Reports errors of background work. */
public final class ErrorLog {

    public static void log(Context context, String tag, String message) {
        Log.e(tag, message);
    }
}

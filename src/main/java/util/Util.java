package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Small helpers shared by the loading code.
 */
public final class Util {

    /** Runs callbacks on the main thread. */
    public static final Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;

    /** Returns arg, or throws NullPointerException with the message when arg is null. */
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}

package util;

/**
 * Small checks shared by the loading code.
 */
public final class Util {

    /** Returns arg, or throws NullPointerException with the message when arg is null. */
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}

/*
 * Returns a non-null value unchanged for inline use; null throws with the message.
 */
package app.support;

/**
 * Argument checks.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

/*
 * Wraps any Throwable from callback code in an unchecked exception, keeping it as the cause.
 */
package app.billing;

public final class UnexpectedRuntimeException extends RuntimeException {
    public UnexpectedRuntimeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}

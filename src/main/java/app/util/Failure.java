/*
 * Immutable holder that pairs a throwable with two related objects, all set once in the
 * constructor.
 */
package app.util;

public final class Failure {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public Failure(Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}

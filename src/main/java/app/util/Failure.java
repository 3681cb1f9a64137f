package app.util;

/**
 * Immutable holder for an error and two values that go with it.
 */
public final class Failure {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public Failure(Throwable th, Object obj, Object obj2) {
        this.error = th;
        this.first = obj;
        this.second = obj2;
    }
}

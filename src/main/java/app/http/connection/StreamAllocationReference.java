package app.http.connection;

import java.lang.ref.WeakReference;

/**
 * A connection's reference to an allocation that uses it, with the stack trace of where the
 * allocation was made.
 */
public final class StreamAllocationReference extends WeakReference<StreamAllocation> {
    public final Object callStackTrace;

    public StreamAllocationReference(StreamAllocation allocation, Object callStackTrace) {
        super(allocation);
        this.callStackTrace = callStackTrace;
    }
}

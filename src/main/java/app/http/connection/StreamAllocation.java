package app.http.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.Iterator;

/**
 * A call's hold on a connection and on the stream (codec) it has open there.
 */
public final class StreamAllocation {
    public RealConnection connection;
    public Object codec;
    public boolean reportedAcquired;
    public boolean released;
    public final Object callStackTrace;

    public StreamAllocation(Object callStackTrace) {
        this.callStackTrace = callStackTrace;
    }

    public RealConnection connection() {
        return connection;
    }

    /**
     * Ends what the flags say; once no stream is open and the call no longer needs the connection,
     * leaves it. Returns the connection's socket when the connection is left idle and closed to new
     * streams, for the caller to close.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            codec = null;
        }
        if (released) {
            this.released = true;
        }
        if (connection == null) {
            return null;
        }
        if (noNewStreams) {
            connection.noNewStreams = true;
        }
        if (codec != null || (!this.released && !connection.noNewStreams)) {
            return null;
        }
        for (Iterator<Reference<StreamAllocation>> it = connection.allocations.iterator(); it.hasNext(); ) {
            if (it.next().get() == this) {
                it.remove();
                break;
            }
        }
        Socket socket = connection.allocations.isEmpty() && connection.noNewStreams ? connection.socket : null;
        connection = null;
        return socket;
    }
}

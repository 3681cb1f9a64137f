package app.http.connection;

import app.http.Address;
import app.http.Route;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;

/**
 * An open connection and the allocations that use it: many at once when multiplexed, else one.
 */
public final class RealConnection {
    public final Route route;
    public final Socket socket;
    public final ArrayList<Reference<StreamAllocation>> allocations = new ArrayList<>();
    /** The stream multiplexer when the connection carries many streams, else null. */
    public Object multiplexedConnection;
    public boolean noNewStreams;

    public RealConnection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /** True when a new stream to address may use this connection; route, when given, must be its own. */
    public boolean isEligible(Address address, Route route) {
        int limit = multiplexedConnection != null ? Integer.MAX_VALUE : 1;
        return !noNewStreams && allocations.size() < limit && this.route.address.sameAs(address)
                && (route == null || route == this.route);
    }
}

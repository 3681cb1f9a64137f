package app.http;

import app.http.connection.RealConnection;

import java.util.ArrayDeque;

/**
 * The open connections that calls may share.
 */
public final class ConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
}

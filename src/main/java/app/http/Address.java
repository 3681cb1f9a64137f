package app.http;

/**
 * The host and port that a connection reaches.
 */
public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public boolean sameAs(Address other) {
        return host.equals(other.host) && port == other.port;
    }
}

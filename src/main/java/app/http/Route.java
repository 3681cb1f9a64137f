package app.http;

/**
 * The address that a connection was opened to.
 */
public final class Route {
    public final Address address;

    public Route(Address address) {
        this.address = address;
    }
}

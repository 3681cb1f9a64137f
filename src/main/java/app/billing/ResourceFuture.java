package app.billing;

/**
 * A loaded resource, such as a drawable or a decoded image, that get() hands out.
 */
public interface ResourceFuture {
    Object get();
}

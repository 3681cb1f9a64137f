package request;

/**
 * Told when a loaded resource is ready for it.
 */
public interface ResourceCallback {
}

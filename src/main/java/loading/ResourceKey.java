package loading;

/**
 * Identifies a loaded resource in the caches.
 */
public interface ResourceKey {
}

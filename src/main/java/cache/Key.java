package cache;

/**
 * Names a piece of data in the image loader's caches.
 */
public interface Key {
}

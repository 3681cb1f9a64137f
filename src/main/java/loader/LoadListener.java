package loader;

import java.security.MessageDigest;

/**
 * Adds a load option's value to the cache key being hashed.
 */
public interface LoadListener {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}

package request;

/**
 * Catches the use of a request after it went back to its pool.
 */
public final class StateVerifier {
    public volatile boolean recycled;

    public void verify() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}

package debounce;

/**
 * Holds the least time, in milliseconds, between two accepted events.
 */
public final class Debouncer {
    public final long interval;

    public Debouncer(long interval) {
        this.interval = interval;
    }
}

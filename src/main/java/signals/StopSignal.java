package signals;

/**
 * A flag that a running job checks to know it should stop.
 */
public final class StopSignal {
    public volatile boolean stopped;
}

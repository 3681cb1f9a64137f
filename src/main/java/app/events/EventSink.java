package app.events;

/**
 * Where a queue's events go.
 */
public interface EventSink {
}

package common;

/**
 * Told when the time ticker receives a broadcast.
 */
public interface TickListener {
    void onTick();
}

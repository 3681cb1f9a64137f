package app.sync;

/**
 * A monitor that work holds while it runs, so others can wait for it.
 */
public final class SyncLock {
}

package app.sync;

/**
 * A permit to hold a single-holder lock: the lock's own permit names its holder, and a permit
 * given back is marked released.
 */
public final class Permit {
    public Permit holder;
    public boolean released;
}

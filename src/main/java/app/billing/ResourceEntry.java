package app.billing;

/**
 * A resource in use; a persistent one stays cached when its users let go of it.
 */
public final class ResourceEntry {
    public boolean persistent;
}

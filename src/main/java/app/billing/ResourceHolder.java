package app.billing;

/**
 * Holds a loaded resource for as long as it is active.
 */
public final class ResourceHolder {
}

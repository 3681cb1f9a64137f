package app.util;

/**
 * The subscription that a queued ChainNode's event is delivered to.
 */
public final class ChainOwner {
}

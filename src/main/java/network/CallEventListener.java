package network;

/**
 * Listens to the events of a network call.
 */
public interface CallEventListener {
}

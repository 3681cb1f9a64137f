package network;

/**
 * Gives the event listener of each network call.
 */
public interface CallEventListenerFactory {
    CallEventListener create(NetworkCall call);
}

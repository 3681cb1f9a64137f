package network;

/**
 * A network call whose events can be listened to.
 */
public interface NetworkCall {
}

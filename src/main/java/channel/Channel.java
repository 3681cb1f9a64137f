package channel;

/**
 * A channel that a ChannelFactory opens.
 */
public interface Channel {
}

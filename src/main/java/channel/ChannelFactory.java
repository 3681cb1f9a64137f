package channel;

/**
 * Opens channels by id.
 */
public interface ChannelFactory {
    Channel open(int id, boolean create);
}

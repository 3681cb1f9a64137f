package common;

import channel.Channel;

/**
 * A channel opened through an owner, kept with the owner, its role and a flag.
 */
public final class ChannelWrapper implements Channel {
    public final Object owner;
    public final int kind;
    public final Channel channel;
    public final boolean flag;

    public ChannelWrapper(Object owner, int kind, Channel channel, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.channel = channel;
        this.flag = flag;
    }
}

package timing;

import policy.DefaultPolicy;

/**
 * A span of time, in milliseconds from start to end, with its policy.
 */
public final class TimeSlot {
    public long start;
    public long end;
    public DefaultPolicy policy;
}

package app.billing;

import java.util.ArrayList;

/**
 * A load that delivers its resource to each registered callback; the resource is let go once
 * every callback has had it.
 */
public final class ResourceJob {
    public final ListenerList callbacks = new ListenerList(new ArrayList());
    public Object resource;
    public int pendingCallbacks;

    public synchronized void releaseCallback() {
        if (--pendingCallbacks == 0) {
            resource = null;
        }
    }
}

package request;

/**
 * A request for a loaded resource, which is delivered to it once ready; requestLock guards its
 * state.
 */
public class ResourceRequest implements ResourceCallback {
    public final Object requestLock = new Object();
    public final StateVerifier stateVerifier = new StateVerifier();
    public Object resource;
    public int dataSource;

    public void deliverResource(Object resource, int dataSource) {
        synchronized (requestLock) {
            this.resource = resource;
            this.dataSource = dataSource;
        }
    }
}

/*
 * Pairs a resource callback with the executor meant to run it. equals and hashCode use only the
 * callback, so a lookup built with any executor finds the entry registered for the same callback.
 */
package app.billing;

import request.ResourceCallback;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair {
    public final ResourceCallback target;
    public final Executor executor;

    public ListenerExecutorPair(ResourceCallback cb, Executor executor) {
        this.target = cb;
        this.executor = executor;
    }

    @Override public final boolean equals(Object o) {
        if (o instanceof ListenerExecutorPair) {
            ListenerExecutorPair other = (ListenerExecutorPair) o;
            return this.target.equals(other.target);
        }
        return false;
    }

    @Override public final int hashCode() {
        return this.target.hashCode();
    }
}

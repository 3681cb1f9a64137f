package execution;

import handler.HandlerKey;

/**
 * An element of an execution context, found in it by its key.
 */
public abstract class ContextElement {
    public final HandlerKey key;

    public ContextElement(HandlerKey key) {
        this.key = key;
    }
}

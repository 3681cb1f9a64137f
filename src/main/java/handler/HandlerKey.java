package handler;

/**
 * The key of the exception handler element in an execution context.
 */
public final class HandlerKey {
    public static final HandlerKey INSTANCE = new HandlerKey();
}

package execution;

/**
 * The context a task runs in.
 */
public interface ExecutionContext {
}

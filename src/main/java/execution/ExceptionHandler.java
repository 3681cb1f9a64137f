package execution;

/**
 * Handles an exception that a task of an execution context did not catch.
 */
public interface ExceptionHandler {
}

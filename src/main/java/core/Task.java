package core;

/**
 * A task that a ResultHandler can be built with.
 */
public class Task {
}

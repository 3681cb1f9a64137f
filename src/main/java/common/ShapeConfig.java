package common;

/**
 * The icon-shape setting registered for the application once the shape picker is set up.
 */
public final class ShapeConfig {
}

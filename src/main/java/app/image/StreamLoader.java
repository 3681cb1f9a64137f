package app.image;

/**
 * Marks a helper that the image stream loading code is given.
 */
public interface StreamLoader {
}

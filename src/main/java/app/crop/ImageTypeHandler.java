package app.crop;

/**
 * Turns image bytes into the data type that a loader reads.
 */
public interface ImageTypeHandler {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}

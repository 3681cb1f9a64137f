package app.common;

/**
 * A pool of arrays: get gives one of at least the size, put hands it back.
 */
public interface ByteArrayPool {
    Object get(Class arrayClass, int size);

    void put(Object array);
}

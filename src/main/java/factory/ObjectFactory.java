package factory;

/**
 * Makes a new object for a pool when the pool has none left.
 */
public interface ObjectFactory {
    Object create();
}

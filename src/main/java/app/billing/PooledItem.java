package app.billing;

/**
 * An object kept in a pool for reuse, made by CompositeAdapter.create().
 */
public final class PooledItem {
}

package collectionutil;

import java.util.Collection;
import java.util.List;

/** Emptiness checks and lookups in range tables. */
public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The value of the last range that starts at or below key; 0 when key is below them all. */
    public static double lookup(double key, List table) {
        return app.collection.CollectionUtils.lookup(key, table);
    }
}

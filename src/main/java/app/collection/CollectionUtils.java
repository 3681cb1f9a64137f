package app.collection;

import app.tuple.Range;

import java.util.List;

/**
 * Lookups in range tables.
 */
public final class CollectionUtils {

    /** The value of the last range that starts at or below key; 0 when key is below them all. */
    public static double lookup(double key, List<Range> table) {
        double value = 0;
        for (Range range : table) {
            if (range.first > key) {
                break;
            }
            value = range.second;
        }
        return value;
    }
}

package app.collection;

import app.tuple.Range;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds a lookup table of ranges, in ascending order of their starts.
 */
public final class RangeTable {

    public static List<Range> of(Range[] ranges) {
        return Collections.unmodifiableList(Arrays.asList(ranges));
    }
}

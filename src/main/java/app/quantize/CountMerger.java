package app.quantize;

import java.util.function.BiFunction;

/**
 * Adds two pixel counts of one colour.
 */
public final class CountMerger implements BiFunction<Integer, Integer, Integer> {

    @Override
    public Integer apply(Integer count, Integer more) {
        return count + more;
    }
}

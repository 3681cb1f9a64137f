package collections;

import java.util.function.IntFunction;

/**
 * Joins arrays into text.
 */
public class CollectionJoiner {

    /**
     * The values as text with separator.apply(i) between value i and the next, e.g. "1,2,3".
     * flags is the default-argument mask of the Kotlin call it stands for; it changes nothing here.
     */
    public static String join(int[] values, IntFunction<CharSequence> separator, int flags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(separator.apply(i - 1));
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }
}

/*
 * True only for a list that exists and holds at least one element.
 */
package app.collect;

import java.util.List;

public final class CollectionUtils {

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}

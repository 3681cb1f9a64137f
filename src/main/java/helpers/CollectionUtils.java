/*
 * Reports whether a list has elements, treating null as empty.
 */
package helpers;

import java.util.List;

/**
 * List checks.
 */
public final class CollectionUtils {

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}

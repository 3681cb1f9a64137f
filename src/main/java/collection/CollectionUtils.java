package collection;

import java.util.List;

/** List checks of the effect settings. */
public final class CollectionUtils {

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}

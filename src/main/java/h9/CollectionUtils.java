package h9;

import java.util.List;

/**
 * List checks of the wallpaper fetcher.
 */
public class CollectionUtils {

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}

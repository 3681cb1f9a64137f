package entries;

import com.a13.launcher.ItemInfo;

/**
 * An item of an ordered list; its key's rank gives its place.
 */
public final class Entry {
    public final ItemInfo key;

    public Entry(ItemInfo key) {
        this.key = key;
    }
}

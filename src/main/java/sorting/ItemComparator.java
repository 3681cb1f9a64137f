package sorting;

import com.a13.launcher.ItemInfo;

import java.text.Collator;
import java.util.Comparator;

/** Kind 1: orders list items by their text (an item's title), the way the user's language sorts words. */
public class ItemComparator implements Comparator<Object> {
    private final Collator collator = Collator.getInstance();

    public ItemComparator(int kind) {
    }

    @Override
    public int compare(Object left, Object right) {
        return collator.compare(text(left), text(right));
    }

    private static String text(Object item) {
        return String.valueOf(item instanceof ItemInfo ? ((ItemInfo) item).title : item);
    }
}

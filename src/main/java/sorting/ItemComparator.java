package sorting;

import java.text.Collator;
import java.util.Comparator;

/** Kind 1: orders list items by their text, the way the user's language sorts words. */
public class ItemComparator implements Comparator<Object> {
    private final Collator collator = Collator.getInstance();

    public ItemComparator(int kind) {
    }

    @Override
    public int compare(Object left, Object right) {
        return collator.compare(String.valueOf(left), String.valueOf(right));
    }
}

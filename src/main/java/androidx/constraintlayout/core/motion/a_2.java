package androidx.constraintlayout.core.motion;

import java.util.List;
import java.util.Objects;

/**
 * The app's list helpers (its own class under a shortened name).
 */
public final class a_2 {

    /** The element n places from the end: 1 is the last. */
    public static Object g(int n, List list) {
        return list.get(list.size() - n);
    }

    /** Checks that an element is there; the code that used it did not survive. */
    public static void u(Object element) {
        Objects.requireNonNull(element);
    }

    /** A builder holding first, number, then the three other texts. */
    public static StringBuilder s(int number, String first, String second, String third, String fourth) {
        return new StringBuilder().append(first).append(number).append(second).append(third).append(fourth);
    }

    /** Appends the four texts in order. */
    public static void v(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}

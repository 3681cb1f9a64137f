package androidx.constraintlayout.core.motion;

import java.util.List;

/**
 * The app's list helpers (its own class under a shortened name).
 */
public final class a_2 {

    /** The element n places from the end: 1 is the last. */
    public static Object g(int n, List list) {
        return list.get(list.size() - n);
    }
}

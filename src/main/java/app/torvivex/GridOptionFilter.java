/*
 * Predicate that accepts a GridOption only when it is the current one; the stored provider plays
 * no part in the test.
 */
package app.torvivex;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

public final class GridOptionFilter implements Predicate {
    public final GridSectionProvider provider;

    public GridOptionFilter(GridSectionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean test(Object o) {
        return ((GridOption) o).isCurrent;
    }
}

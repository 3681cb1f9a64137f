/*
 * Accepts only the grid option the launcher marks current. The fragment and kind are stored, but
 * test looks only at the option's isCurrent flag.
 */
package grid;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

/**
 * Kind 0: accepts the grid that the launcher uses now.
 */
public final class GridFragmentPredicate implements Predicate<GridOption> {
    public final GridFragment fragment;
    public final int kind;

    public GridFragmentPredicate(GridFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean test(GridOption option) {
        return option.isCurrent;
    }
}

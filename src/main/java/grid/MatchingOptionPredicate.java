package grid;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

/**
 * Accepts the grid with the same name as the one selected before (none when nothing was).
 */
public final class MatchingOptionPredicate implements Predicate<GridOption> {
    private final GridOption selected;

    public MatchingOptionPredicate(GridOption selected) {
        this.selected = selected;
    }

    @Override
    public boolean test(GridOption option) {
        return selected != null && option.name.equals(selected.name);
    }
}

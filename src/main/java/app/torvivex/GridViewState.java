package app.torvivex;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * The grid page's state that outlives its views, such as whether the bottom bar shows.
 */
public class GridViewState extends ViewModel {
    public final SavedStateHandle state;

    public GridViewState(SavedStateHandle state) {
        this.state = state;
    }
}

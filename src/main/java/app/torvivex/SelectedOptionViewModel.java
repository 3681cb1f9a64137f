/*
 * ViewModel that exposes the grid option stored under selected_option in its saved state;
 * getSelectedOption returns null when nothing is stored there.
 */
package app.torvivex;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.customization.model.grid.GridOption;

public final class SelectedOptionViewModel extends ViewModel {
    public final SavedStateHandle savedState;

    public final GridOption getSelectedOption() {
        return (GridOption) this.savedState.get("selected_option");
    }

    public SelectedOptionViewModel(final SavedStateHandle savedState) {
        this.savedState = savedState;
    }
}

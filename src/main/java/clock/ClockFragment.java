package clock;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import clockface.ClockFaceFragment;

import options.OptionSelectorController;

/**
 * The clock-face page: a progress bar until the faces are loaded, then the faces (optionsContainer,
 * in content) or an error view. clockManager holds the face applied last.
 */
public class ClockFragment extends ClockFaceFragment {
    public ContentLoadingProgressBar loadingIndicator;
    public RecyclerView optionsContainer;
    public SharedPreferences clockManager;
    public View content;
    public View errorView;

    /** Marks the selected face in the list and shows the list. */
    public static void updateSelection(ClockFragment fragment) {
        ((OptionSelectorController) fragment.optionPicker).setSelectedOption(fragment.selectedOption);
        fragment.content.setVisibility(View.VISIBLE);
        fragment.errorView.setVisibility(View.GONE);
    }
}

package grid;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.torvivex.GridViewState;
import app.torvivex.SelectedOptionViewModel;

import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.widget.BottomActionBar;

import options.OptionSelectorController;
import options.OptionsManager;

/**
 * The app-grid page: a progress bar until the grids are loaded, then the grids (optionsContainer,
 * in content) with a preview of the selected one, or an error view; the bottom bar applies the
 * choice. viewModel and viewState are two views of the page's one saved state.
 */
public class GridFragment extends Fragment {
    public ContentLoadingProgressBar loadingIndicator;
    public RecyclerView optionsContainer;
    public OptionSelectorController optionsController;
    public OptionsManager gridManager;
    public SelectedOptionViewModel viewModel;
    public GridViewState viewState;
    public BottomActionBar bottomActionBar;
    public ImageView previewView;
    public View content;
    public View errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SelectedOptionViewModel.class);
        viewState = new GridViewState(viewModel.savedState);
    }

    /** Shows the preview of option's grid. */
    public static void updatePreview(GridFragment fragment, GridOption option) {
        if (fragment.previewView != null && option != null) {
            fragment.previewView.setImageURI(option.previewUri);
        }
    }
}

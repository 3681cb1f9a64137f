package grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BottomAction;
import app.launcher.util.CallbackDispatcher;
import app.torvivex.GridViewState;
import app.torvivex.IconSelectTask;
import app.torvivex.OptionsRepository;
import app.torvivex.SelectedOptionViewModel;

import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.widget.BottomActionBar;
import com.launcher.android13.R;

import app.util.MultiAdapter;

import options.OptionSelectorController;
import options.OptionsManager;

/**
 * The app-grid page: a progress bar until the grids are loaded, then the grids (optionsContainer,
 * in content) with a preview of the selected one, or an error view; the bottom bar applies the
 * choice. viewModel and viewState are two views of the page's one saved state. The grids come
 * from the launcher's grid provider through the options repository (gridManager).
 */
public class GridFragment extends Fragment {
    public ContentLoadingProgressBar loadingIndicator;
    public RecyclerView optionsContainer;
    public OptionSelectorController optionsController;
    public OptionsManager gridManager;
    public SelectedOptionViewModel viewModel;
    public GridViewState viewState;
    public BottomActionBar bottomActionBar;
    public GridLayout previewView;
    public View content;
    public View errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SelectedOptionViewModel.class);
        viewState = new GridViewState(viewModel.savedState);
        gridManager = OptionsRepository.getInstance(requireContext());
    }

    /** Shows the loading page, loads the grids, and applies the selected one from the bottom bar. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_page, container, false);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        optionsContainer = view.findViewById(R.id.options_container);
        previewView = view.findViewById(R.id.grid_preview);
        content = view.findViewById(R.id.content_section);
        errorView = view.findViewById(R.id.error_section);
        bottomActionBar = view.findViewById(R.id.bottom_actionbar);
        View apply = view.findViewById(R.id.action_apply);
        // The page's one button stands for each action of the bar.
        for (BottomAction action : BottomAction.values()) {
            bottomActionBar.actionMap.put(action, apply);
        }
        apply.setOnClickListener(v -> {
            apply.setEnabled(false);
            ((OptionsRepository) gridManager).apply(viewModel.getSelectedOption(), new MultiAdapter(this, 0));
        });
        loadingIndicator.show();
        OptionsRepository.executor.submit(new IconSelectTask((OptionsRepository) gridManager, false,
                new CallbackDispatcher(this, 0)));
        return view;
    }

    /** Shows option's grid: a cell for each icon place of the home screen. */
    public static void updatePreview(GridFragment fragment, GridOption option) {
        GridLayout preview = fragment.previewView;
        preview.removeAllViews();
        preview.setColumnCount(option.cols);
        for (int i = 0; i < option.rows * option.cols; i++) {
            ImageView cell = new ImageView(preview.getContext());
            cell.setImageResource(android.R.drawable.sym_def_app_icon);
            preview.addView(cell, new GridLayout.LayoutParams());
        }
    }
}

package clock;

import android.view.View;

import app.launcher.util.CallbackDispatcher;

import clockoption.ClockOption;

import com.android.customization.model.grid.GridOption;

import grid.GridFragment;

/**
 * Hears a picked option of a picker page (the dispatcher's target): kind 0 the clock page, which
 * marks the face; kind 1 the grid page, which keeps the grid, previews it and shows its apply bar.
 */
public final class SelectionListener {
    public final CallbackDispatcher dispatcher;
    public final int kind;

    public SelectionListener(CallbackDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void onOptionSelected(Object option) {
        if (kind == 0) {
            ClockFragment fragment = (ClockFragment) dispatcher.target;
            fragment.selectedOption = (ClockOption) option;
            ClockFragment.updateSelection(fragment);
            return;
        }
        GridFragment fragment = (GridFragment) dispatcher.target;
        fragment.viewModel.savedState.set("selected_option", option);
        fragment.viewModel.savedState.set("bottom_action_bar_visible", true);
        fragment.bottomActionBar.setVisibility(View.VISIBLE);
        GridFragment.updatePreview(fragment, (GridOption) option);
    }
}

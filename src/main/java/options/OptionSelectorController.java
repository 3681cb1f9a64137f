package options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clock.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import optionpicker.OptionPicker;

/**
 * Shows a page's options in its list (a grid of three columns when useGrid is set, else a row)
 * with the selected one marked, and tells the listeners when another one is picked.
 */
public class OptionSelectorController extends OptionPicker {
    public final ArrayList<SelectionListener> listeners = new ArrayList<>();
    private final RecyclerView container;
    private final boolean useGrid;

    public OptionSelectorController(View container, List options, boolean useGrid, int checkmarkStyle) {
        this.container = (RecyclerView) container;
        this.useGrid = useGrid;
        allOptions.addAll(options);
    }

    /** Fills the list; manager is the store of the options shown. */
    public void initOptions(Object manager) {
        container.setLayoutManager(useGrid ? new GridLayoutManager(container.getContext(), 3)
                : new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object option = allOptions.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(String.valueOf(option));
                view.setActivated(selectedOptions.contains(option));
                view.setOnClickListener(v -> setSelectedOption(option));
            }

            @Override
            public int getItemCount() {
                return allOptions.size();
            }
        };
        container.setAdapter(adapter);
    }

    /** Selects option, one of those shown; the listeners hear of it unless it was selected already. */
    public void setSelectedOption(Object option) {
        if (!allOptions.contains(option)) {
            throw new IllegalArgumentException("Invalid option");
        }
        if (selectedOptions.size() == 1 && selectedOptions.contains(option)) {
            return;
        }
        selectedOptions.clear();
        selectedOptions.add(option);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        for (SelectionListener listener : new ArrayList<>(listeners)) {
            listener.onOptionSelected(option);
        }
    }
}

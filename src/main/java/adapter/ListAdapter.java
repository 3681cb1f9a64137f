package adapter;

import androidx.recyclerview.widget.RecyclerView;

/** A list of a setting's values in which the chosen one, selectedValue, is marked. */
public abstract class ListAdapter extends RecyclerView.Adapter {
    public String selectedValue;
}

package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup that asks the adapter for the view type of each grid position.
 */
public final class AdapterSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter adapter;

    public AdapterSpanLookup(ItemAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        adapter.getItemViewType(position);
        throw null;
    }
}

/*
 * Sizes grid cells from the adapter's view types. With a span count of 3, a type 4 or 8 row spans
 * all 3 columns, while other rows take one cell each and sit three to a line.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AdapterSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter adapter;
    public final GridLayoutManager layoutManager;

    public AdapterSpanLookup(ItemAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Title and divider rows take the whole width.
        int type = adapter.getItemViewType(position);
        return type == 4 || type == 8 ? layoutManager.getSpanCount() : 1;
    }
}

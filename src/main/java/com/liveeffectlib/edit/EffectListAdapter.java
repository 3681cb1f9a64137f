/*
 * Shows each effect's name in a plain text row, marking as selected the row whose name equals
 * selectedName.
 */
package com.liveeffectlib.edit;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/** Lists effects by name; the one named selectedName shows as selected. */
public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; after changing it or selectedName the adapter must be notified before
     * rows redraw.
     */
    public final ArrayList<LiveEffectItem> items;
    public String selectedName;

    public EffectListAdapter(ArrayList<LiveEffectItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in pixels, not dp.
        view.setPadding(16, 8, 16, 8);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = items.get(position).getName();
        ((TextView) holder.itemView).setText(name);
        // Null-safe comparison; with selectedName null no row is selected unless an item's name is
        // null too.
        holder.itemView.setSelected(TextUtils.equals(name, selectedName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

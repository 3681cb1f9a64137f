package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

/**
 * Adapter over the registry's entries; the item count always equals registry.entries.size().
 */
public final class ItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public TranscoderRegistry registry;

    @Override
    public final int getItemCount() {
        return registry.entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(position));
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(position));
        throw null;
    }

    @Override
    public final void onClick(View view) {
        // The clicked position comes from the view's tag, and views without an Integer tag are
        // ignored.
        Object obj = view.getTag();
        if (obj instanceof Integer) {
            int pos = (Integer) obj;
            androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(pos));
            throw null;
        }
    }

    /**
     * Handles view types 1, 2, 4 and 8; any other type returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 1) {
            // Inflated with a null parent, so layout params on the item XML root are not applied.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, null);
            return new ImageTitleHolder(v);
        }
        if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item2, null);
            return new ImageTitleHolder(v);
        }
        if (viewType == 4) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_title_item, null);
            TitleHolder holder = new TitleHolder(v);
            TextView titleView = (TextView) v.findViewById(R.id.title);
            return holder;
        }
        if (viewType == 8) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_item, null);
            return new DividerHolder(v);
        }
        return null;
    }
}

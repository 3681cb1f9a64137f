/*
 * Shows the sidebar's tools as padded text rows: each entry of itemList is a string resource id,
 * such as those in TOOLS, that gives both the row's label and its click action.
 */
package sidebar;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shape.icon.ButtonClickListener;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;
import com.launcher.sidebar.EyeProtectionActivity;

import java.util.List;

/** The sidebar's tool items, each shown by its label; eye protection shows its time. */
public class SidebarItemHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Integer[] TOOLS = {R.string.sidebar_calculator, R.string.sidebar_ring_mode,
            R.string.sidebar_storage, R.string.sidebar_eye_protection};
    public final Context context;
    public List itemList;

    public SidebarItemHolder(Context context, List itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Entries must be Integer resource ids, or this cast fails.
        int tool = (Integer) itemList.get(position);
        TextView view = (TextView) holder.itemView;
        // Every label is formatted with the eye-protection time as its argument; a string without
        // a placeholder ignores it, so only a label that has one shows the time.
        view.setText(context.getString(tool, EyeProtectionActivity.formatTime(context)));
        // Any id other than the first three falls to the last branch and opens
        // EyeProtectionActivity.
        view.setOnClickListener(tool == R.string.sidebar_calculator ? new ButtonClickListener(this, 3)
                : tool == R.string.sidebar_ring_mode ? new ViewActionListener(this, 6)
                : tool == R.string.sidebar_storage ? new ViewActionListener(context, 5)
                : v -> context.startActivity(new Intent(context, EyeProtectionActivity.class)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show.
        return itemList == null ? 0 : itemList.size();
    }
}

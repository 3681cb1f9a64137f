/*
 * Bare view holder for the divider rows of view type 8; it keeps only itemView.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerHolder extends RecyclerView.ViewHolder {
    public DividerHolder(View itemView) {
        super(itemView);
    }
}

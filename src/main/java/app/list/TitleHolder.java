/*
 * Bare view holder for the full-width title rows of view type 4; it keeps only itemView.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(View itemView) {
        super(itemView);
    }
}

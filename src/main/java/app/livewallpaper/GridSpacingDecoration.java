/*
 * Adds spacing around the cells of a two-column grid so that outer edges get the full spacing and
 * the gap between neighbours, made of two halves, matches it.
 */
package app.livewallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = this.spacing / 2;
        int top = this.spacing / 2;
        int right = this.spacing / 2;
        int position = parent.getChildAdapterPosition(view);
        // Column 1 is the left column: position 0 gives (0+1)%2 = 1 and position 1 gives 0. With
        // spacing 10, cell 0 gets left 10, top 10, right 5 and bottom 5.
        int column = (position + 1) % 2;
        if (column == 1) {
            left = this.spacing;
        }
        if (position < 2) {
            top = this.spacing;
        }
        if (column == 0) {
            right = this.spacing;
        }
        outRect.set(left, top, right, this.spacing / 2);
    }
}

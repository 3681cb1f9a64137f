/*
 * Adds the entry padding dimension as right spacing after every card except the last in the
 * owner's list.
 */
package app.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecommendSectionController owner;

    public SpacingDecoration(RecommendSectionController owner) {
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        RecommendSectionController owner = this.owner;
        // With three items, positions 0 and 1 get the gap and 2 does not; a view with no adapter
        // position reports -1 and also gets it.
        if (pos < owner.adapter.getItemCount() - 1) {
            outRect.right = (int) owner.context.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
        }

    }
}

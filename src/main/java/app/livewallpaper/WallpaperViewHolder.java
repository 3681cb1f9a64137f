/*
 * Holds the views of one grid cell; WallpaperAdapter.onCreateViewHolder fills the fields rather
 * than the constructor, so they stay null until then.
 */
package app.livewallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;
    public TextView nameText;
    /**
     * May be null when the layout lacks that view, which onBindViewHolder checks.
     */
    public ImageView primeIcon;
    public TextView viewsText;
    public LinearLayout viewsContainer;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}

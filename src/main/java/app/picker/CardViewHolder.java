/*
 * Holds one wallpaper card's views; preview and changeButton stay null until the adapter's
 * onCreateViewHolder looks them up.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;
    public TextView changeButton;

    public CardViewHolder(View view) {
        super(view);
    }
}

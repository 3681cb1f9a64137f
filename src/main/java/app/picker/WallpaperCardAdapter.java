/*
 * Binds the owner's wallpapers as cards sized to share the list's width. Each card shows a
 * thumbnail resource chosen by position and passes clicks on with its position and holder. Only
 * the last card shows the change button.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.ScreenSizeCalculator;

import com.launcher.android13.R;

import listener.IndexedClickListener;

import java.util.ArrayList;

public final class WallpaperCardAdapter extends RecyclerView.Adapter {
    public final RecommendSectionController owner;

    public WallpaperCardAdapter(RecommendSectionController owner) {
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        return owner.wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        CardView itemView = (CardView) holder.itemView;

        //壁纸的宽高比。
        float ratio = ScreenSizeCalculator.getInstance().getScreenAspectRatio(this.owner.context);
        // Three paddings are subtracted before dividing, and the width is read at bind time, so
        // cards only get a real size after cardList has been measured.
        float usableWidth = this.owner.cardList.getMeasuredWidth() - owner.context.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0F;

        //根据壁纸个数动态调整布局。
        int divCount = 4;
        ArrayList wallpapers = owner.wallpapers;
        // Example: a measured width of 1000 and a padding of 20 leave 940; four wallpapers give
        // cards 235 wide, a fifth makes them 188 wide, and a ratio of 2 makes them 470 and 376
        // tall.
        if (wallpapers.size() > divCount) {
            divCount = 5;
        }

        int width = ((int) usableWidth) / divCount;
        int height = (int) ((float) width * ratio);

        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        itemView.setRadius(owner.context.getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
        int visibility = position == this.getItemCount() - 1 ? View.VISIBLE : View.GONE;
        holder.changeButton.setVisibility(visibility);
        ImageView imageView = holder.preview;
        // Clearing first stops a recycled card from keeping its previous image when its position
        // has no thumbnail resource.
        imageView.setImageDrawable(null);
        ArrayList thumbnails = owner.thumbnailResIds;
        if (position < thumbnails.size()) {
            imageView.setImageResource((Integer) thumbnails.get(position));
        }
        holder.itemView.setOnClickListener(new IndexedClickListener(position, this, 1, holder));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView attach the card itself.
        View view = LayoutInflater.from(owner.hostContext).inflate(R.layout.wallpaper_internal_card, parent, false);
        CardViewHolder ret = new CardViewHolder(view);
        ret.preview = view.findViewById(R.id.wallpaper_preview_image);
        ret.changeButton = view.findViewById(R.id.change_wallpaper);
        return ret;
    }

}

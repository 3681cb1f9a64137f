/*
 * Feeds the parallax widget's horizontal list from the widget's wallpaper list. The count and each
 * bind read that list through the widget's static accessor, so rows follow whatever the widget
 * last loaded. Each row inflates the item layout, and the row and its footer both send taps to the
 * widget. Binding sets the name, loads the preview through Glide, and then posts a further step
 * for that holder and position.
 */
package com.a13.launcher.widget.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;

/** The parallax wallpaper widget's list: each wallpaper's preview and name, the footer after the last. */
public final class ParallaxWallpaperDisplayWidgetView$Adapter extends RecyclerView.Adapter<ParallaxWallpaperDisplayWidgetView$Holder> {
    public final ParallaxWallpaperDisplayWidgetView this$0;
    /**
     * One bind step made per adapter and shared by every runnable posted from onBindViewHolder.
     */
    private final ParallaxWallpaperDisplayWidgetView$Adapter$1 bindStep = new ParallaxWallpaperDisplayWidgetView$Adapter$1(this);

    public ParallaxWallpaperDisplayWidgetView$Adapter(ParallaxWallpaperDisplayWidgetView widget) {
        this$0 = widget;
    }

    @Override
    public ParallaxWallpaperDisplayWidgetView$Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_parallax_item, parent, false);
        View footer = item.findViewById(R.id.parallax_item_more);
        // The row and its footer both get the same dispatcher kind that the widget's own
        // constructor uses, so a tap on either acts like a tap on the widget.
        item.setOnClickListener(new ViewClickDispatcher(this$0, 1));
        footer.setOnClickListener(new ViewClickDispatcher(this$0, 1));
        return new ParallaxWallpaperDisplayWidgetView$Holder(item, footer);
    }

    @Override
    public void onBindViewHolder(ParallaxWallpaperDisplayWidgetView$Holder holder, int position) {
        // The cast is needed because the list is raw; RecyclerView binds only positions below
        // getItemCount, so the index is in range.
        WallpaperItem wallpaper = (WallpaperItem) ParallaxWallpaperDisplayWidgetView.getWallpaperList(this$0).get(position);
        ((TextView) holder.itemView.findViewById(R.id.parallax_item_name)).setText(wallpaper.name);
        Glide.with(holder.itemView).load(wallpaper.preview).into((ImageView) holder.itemView.findViewById(R.id.parallax_item_preview));
        // post queues the step on the row's UI thread, so it runs after this bind has returned.
        holder.itemView.post(new HolderVisibilityRunnable(bindStep, holder, position));
    }

    @Override
    public int getItemCount() {
        return ParallaxWallpaperDisplayWidgetView.getWallpaperList(this$0).size();
    }
}

package com.a13.launcher.widget.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One wallpaper of the parallax wallpaper widget, with the footer shown after the last one. */
public final class ParallaxWallpaperDisplayWidgetView$Holder extends RecyclerView.ViewHolder {
    private final View footerView;

    public ParallaxWallpaperDisplayWidgetView$Holder(View itemView, View footerView) {
        super(itemView);
        this.footerView = footerView;
    }

    public static View getFooterView(ParallaxWallpaperDisplayWidgetView$Holder holder) {
        return holder.footerView;
    }
}

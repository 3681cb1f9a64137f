package com.a13.launcher.widget.custom;

import android.view.View;

/** Shows the holder's footer view only when it is bound to the last wallpaper. */
public final class HolderVisibilityRunnable implements Runnable {
    public final ParallaxWallpaperDisplayWidgetView$Adapter$1 adapter;
    public final ParallaxWallpaperDisplayWidgetView$Holder holder;
    public final int position;

    public HolderVisibilityRunnable(ParallaxWallpaperDisplayWidgetView$Adapter$1 adapter, ParallaxWallpaperDisplayWidgetView$Holder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        ParallaxWallpaperDisplayWidgetView$Adapter$1 adapter = this.adapter;
        adapter.getClass();
        View view = ParallaxWallpaperDisplayWidgetView$Holder.getFooterView(this.holder);
        // The size is read when the runnable runs. With 5 wallpapers
        // only position 4 shows the footer, and an empty list gives -1, so the footer is hidden.
        view.setVisibility(this.position == ParallaxWallpaperDisplayWidgetView.getWallpaperList(adapter.this$1.this$0).size() - 1 ? View.VISIBLE : View.GONE);
    }
}

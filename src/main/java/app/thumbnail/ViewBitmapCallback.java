/*
 * After the asynchronous load started by loadSized, hands the bitmap on for further work off the
 * calling thread, together with the view's size at that moment.
 */
package app.thumbnail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import com.a13.launcher.widget.custom.ActionRunnable;

public final class ViewBitmapCallback implements BitmapCallback {

    public final ThumbnailLoader loader;
    public final Context context;
    public final ImageView view;
    public final int color;

    public ViewBitmapCallback(ThumbnailLoader loader, Context context, ImageView view, int color) {
        this.loader = loader;
        this.context = context;
        this.view = view;
        this.color = color;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Resources r = this.context.getResources();
        com.android.wallpaper.module.ScreenSizeCalculator resultCallback = new com.android.wallpaper.module.ScreenSizeCalculator(4, this, r);

        ThumbnailLoader loader = this.loader;
        // The view is measured when the bitmap arrives rather than when the load was requested, so
        // a view laid out in between reports its real size.
        Point size = ThumbnailLoader.measureView(this.view);
        Runnable task = new ActionRunnable(loader, size, bitmap, resultCallback, 2);
        // Queued on the shared single-thread executor, so these tasks run one after another across
        // all loaders.
        ThumbnailLoader.executor.execute(task);
    }

}

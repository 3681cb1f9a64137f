/*
 * Thumbnail source for a live wallpaper described by a WallpaperInfo. A ThumbnailDataFetcher given
 * this loader loads the thumbnail drawable once and caches it in the thumbnail field. loadBitmap
 * waits for that drawable and turns it into a Bitmap, while loadImage and loadWithOptions put it
 * straight into a view. The loader has no crop rectangle or size of its own, so those queries
 * answer null.
 */
package app.thumbnail;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WallpaperThumbnailLoader extends ThumbnailLoader {

    /**
     * A cached pool, separate from ThumbnailLoader's single thread, so several thumbnail loads can
     * run at the same time.
     */
    public static final ExecutorService thumbnailExecutor = Executors.newCachedThreadPool();

    public final WallpaperInfo wallpaperInfo;
    /**
     * The application context is kept instead of the one passed in, so the loader does not keep an
     * activity alive.
     */
    public final Context appContext;
    /**
     * Filled by ThumbnailDataFetcher on the first load and reused by later fetches for this
     * loader.
     */
    public Drawable thumbnail;

    public WallpaperThumbnailLoader(Context context, WallpaperInfo info) {
        this.appContext = context.getApplicationContext();
        this.wallpaperInfo = info;
    }

    // loads the thumbnail off the calling thread
    @Override
    public final void loadAsync(int width, int height, BitmapCallback callback) {
        Runnable task = new ThumbnailBitmapTask(this, callback, width, height);
        thumbnailExecutor.execute(task);
    }

    // nothing to crop, reports no bitmap
    @Override public final void loadFromRect(Rect rect, int width, int height, boolean blur, BitmapCallback callback) {
        callback.onBitmapLoaded(null);
    }

    // size is unknown, reports no size
    @Override public final void fetchSize(Activity activity, PointCallback callback) {
        callback.onSizeKnown(null);
    }

    // loads the thumbnail drawable within two seconds and converts it to a bitmap
    @Override public final Bitmap loadBitmap(Context context) {
        try {
            com.bumptech.glide.t builder = com.bumptech.glide.c_2.i(context).c().V(this);
            q2.e future = new q2.e();
            builder.N(future, future, builder, u2.i_2.b);
            // Blocks the calling thread for up to two seconds; a timeout, an interruption or a
            // failed load returns null.
            Drawable drawable = (Drawable) future.get(2, TimeUnit.SECONDS);
            if (drawable instanceof BitmapDrawable) {
                // A BitmapDrawable's own bitmap is returned as it is.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) return bitmap;
            }
            // Other drawables are drawn at their intrinsic size into an RGB_565 bitmap, which has
            // no alpha and takes 2 bytes per pixel: a 96 by 96 drawable gives 18,432 bytes. A
            // drawable without a positive intrinsic size, such as a plain colour, yields null.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
        return null;
    }

    @Override public final void loadImage(FragmentActivity activity, ImageView view, int defaultColor) {
        q2.g requestOptions = (q2.g) q2.g.G().t(new ColorDrawable(defaultColor));
        // The view's background gets the same colour that goes into the request as a
        // ColorDrawable, so the colour also shows behind a partly transparent image.
        view.setBackgroundColor(defaultColor);
        com.bumptech.glide.c_2.i(activity).c().V(this).H_2(requestOptions).a0(k2.d.c()).L(view);
    }

    @Override public final void loadWithOptions(FragmentActivity activity, ImageView view, int defaultColor, i2.e transformation) {
        // With a null transformation only i2.z is used; otherwise i2.z and the given
        // transformation are combined in a z1.g.
        z1.n drawableTransformation = transformation == null ? new i2.z() : new z1.g(new i2.z(), transformation);
        com.bumptech.glide.c_2.d(activity).e(activity).c().V(this)
                .H_2(((q2.g) new q2.g().E(drawableTransformation, true)).t(new ColorDrawable(defaultColor)))
                .L(view);
    }

}

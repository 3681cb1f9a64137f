/*
 * Serves the system's built-in wallpaper as a thumbnail source. Each loading method hands its work
 * to the inherited executor, so the WallpaperManager reads run off the caller's thread. loadAsync
 * delivers the bitmap through postBitmap, loadFromRect passes the rect and callback to a
 * DispatchRunnable, and fetchSize reports the drawable's intrinsic size on the activity's UI
 * thread. All of them read the context given at construction.
 */
package thumbnail;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import app.thumbnail.BitmapCallback;
import app.thumbnail.PointCallback;
import app.thumbnail.ThumbnailLoader;

import com.a13.launcher.widget.custom.DispatchRunnable;

/** The system's built-in wallpaper, cropped to the screen. */
public class BuiltInWallpaperAsset extends ThumbnailLoader {
    /**
     * loadBitmap reads this context, not the one passed to it.
     */
    public final Context context;

    public BuiltInWallpaperAsset(Context context) {
        this.context = context;
    }

    /** The full size of the default display. */
    public Point getDisplaySize() {
        // getRealSize includes the areas that system bars cover.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        Drawable drawable = WallpaperManager.getInstance(this.context).getBuiltInDrawable();
        // Null when the system has no built-in drawable or it is not bitmap-backed, so callbacks
        // must accept null.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        executor.execute(() -> postBitmap(callback, loadBitmap(context)));
    }

    /** The part of the wallpaper that the rect shows on the display. */
    @Override
    public void loadFromRect(Rect rect, int width, int height, boolean blur, BitmapCallback callback) {
        executor.execute(new DispatchRunnable(this, 10, rect, callback));
    }

    @Override
    public void fetchSize(Activity activity, PointCallback callback) {
        executor.execute(() -> {
            Drawable drawable = WallpaperManager.getInstance(context).getBuiltInDrawable();
            // A null drawable gives a null size; a drawable with no intrinsic size reports -1 for
            // each side.
            Point size = drawable == null ? null : new Point(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The callback runs on the UI thread, so it may touch views.
            activity.runOnUiThread(() -> callback.onSizeKnown(size));
        });
    }
}

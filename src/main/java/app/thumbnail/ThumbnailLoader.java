/*
 * Base class for thumbnail sources: subclasses supply the asynchronous load, the crop-rectangle
 * load and the size lookup, and this class wires them to ImageViews. loadPlaceholder sizes the
 * request from the view and ends in CrossFadeBitmapCallback. loadSized paints an empty view first
 * and ends in ViewBitmapCallback. loadForActivity calls fetchSize first and lets SizeCallback
 * choose between loadPlaceholder and a screen-sized crop; postBitmap moves results to the main
 * thread.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceUtils;
import app.util.ActivityLauncher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThumbnailLoader {

  /**
   * One thread shared by all loaders, so tasks queued here, such as those ViewBitmapCallback
   * submits, run one at a time in submission order.
   */
  public static final ExecutorService executor =
      Executors.newSingleThreadExecutor();

  public abstract void loadAsync(int width, int height, BitmapCallback callback);

  // Returns the image as a bitmap; null when none is available.
  public Bitmap loadBitmap(Context context) {
    return null;
  }

  public abstract void loadFromRect(Rect rect, int width, int height,
                                       boolean blur,
                                       BitmapCallback callback);

  public abstract void fetchSize(Activity activity, PointCallback callback);

  public void applyRect(Context context, Rect crop) {
    ActivityLauncher.adjustRect(context, crop);
  }

  public void loadImage(FragmentActivity activity, final ImageView view, int defaultColor) {
    loadPlaceholder(activity, view, defaultColor, null);
  }

  //  cross fade image loading
  public final void loadPlaceholder(Context context, final ImageView view, int defaultColor, LoadListener listener) {
    // Cross-fade is used only when the view is empty, so a view that already shows an image is
    // replaced directly without flashing the placeholder.
    boolean crossFade = view.getDrawable() == null;
    ColorDrawable placeholder = new ColorDrawable(defaultColor);
    if (crossFade) {
      view.setImageDrawable(placeholder);
      if (listener != null) {
        // The listener is told here about the placeholder and again by CrossFadeBitmapCallback
        // when the bitmap arrives, so it can run twice for one load.
        listener.onSuc();
      }
    }
    // Before layout getWidth() is 0, so the layout size is used: Math.abs turns MATCH_PARENT (-1)
    // into 1 and WRAP_CONTENT (-2) into 2, while a fixed 120-pixel width stays 120.
    int width = view.getWidth() > 0 ? view.getWidth() : Math.abs(view.getLayoutParams().width);
    int height = view.getHeight() > 0 ? view.getHeight() : Math.abs(view.getLayoutParams().height);
    loadAsync(width, height, new CrossFadeBitmapCallback(crossFade, view, listener, context, placeholder));
  }

  // fills an empty view with a solid color before loading
  public void loadSized(Context context, ImageView view, int defaultColor,
                        int emptyColor) {
    // This size goes to loadAsync; ViewBitmapCallback measures the view again when the bitmap
    // arrives.
    final Point targetSize = measureView(view);
    if (view.getDrawable() == null) {
      Point size = measureView(view);
      // createBitmap needs both sides at least 1: a side of 0 (a 0 layout size before layout)
      // becomes 1.
      Bitmap empty = Bitmap.createBitmap(Math.max(size.x, 1), Math.max(size.y, 1), Bitmap.Config.ARGB_8888);
      empty.eraseColor(emptyColor);
      view.setImageDrawable(new BitmapDrawable(context.getResources(), empty));
    }
    loadAsync(targetSize.x, targetSize.y, new ViewBitmapCallback(this, context, view, defaultColor));
  }

  /**
   * Does nothing by default; WallpaperThumbnailLoader overrides it.
   */
  public void loadWithOptions(FragmentActivity activity, ImageView view, int defaultColor, i2.e transformation) {}

  // get imageview's width and height
  public static Point measureView(View view) {
    // Same rule as loadPlaceholder: the laid-out size when it is positive, otherwise the absolute
    // layout-parameter size.
    int width = view.getWidth() > 0 ? view.getWidth() : Math.abs(view.getLayoutParams().width);
    int height = view.getHeight() > 0 ? view.getHeight() : Math.abs(view.getLayoutParams().height);
    return new Point(width, height);
  }

  // cross-fades from a color placeholder when the view is still empty
  public final void loadForActivity(final Activity activity,
                             final ImageView view, int defaultColor, LoadListener listener) {
    // Cross-fade here also needs DeviceUtils.supportsCrossFade(), and unlike loadPlaceholder the
    // listener is not told about the placeholder.
    boolean crossFade = DeviceUtils.supportsCrossFade() && view.getDrawable() == null;
    ColorDrawable placeholder = new ColorDrawable(defaultColor);
    if (crossFade) {
      view.setImageDrawable(placeholder);
    }
    fetchSize(activity, new SizeCallback(this, activity, view, defaultColor, listener, crossFade, placeholder));
  }

  public static void postBitmap(final BitmapCallback callback, final Bitmap bitmap) {
    // A Handler on the main looper runs the task built from callback and bitmap on the main
    // thread, whichever thread calls this.
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable task = new androidx.constraintlayout.motion.widget.a_2(16, callback, bitmap);
    handler.post(task);
  }

  public static void deliverResult(BitmapCallback callback, Bitmap bitmap) {
    // Posts without a null check, unlike deliverBitmap.
    postBitmap(callback, bitmap);
  }

  /** Like postBitmap, for a callback that may be null: then nothing is posted. */
  public static void deliverBitmap(BitmapCallback callback, Bitmap bitmap) {
    if (callback != null) {
      postBitmap(callback, bitmap);
    }
  }

}

/*
 * Decides how ThumbnailLoader.loadForActivity continues once the image size is known. With no size
 * it falls back to the view-sized load in loadPlaceholder. With a size it works out the part of
 * the image visible on the screen and lets the loader adjust that rectangle. It then asks the
 * bitmap cropper to crop and scale that part into a PreviewBitmapCallback.
 */
package app.thumbnail;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.ImageView;

import app.injection.ImageSources;
import app.util.ActivityLauncher;

public final class SizeCallback implements PointCallback {

    public final ThumbnailLoader loader;
    public final Activity activity;
    public final ImageView view;
    public final int color;
    public final LoadListener listener;
    public final boolean crossFade;
    public final Drawable placeholder;

    public SizeCallback(ThumbnailLoader loader, Activity activity, ImageView view, int color, LoadListener listener, boolean crossFade, ColorDrawable placeholder) {
        this.loader = loader;
        this.activity = activity;
        this.view = view;
        this.color = color;
        this.listener = listener;
        this.crossFade = crossFade;
        this.placeholder = placeholder;
    }

    @Override public final void onSizeKnown(Point size) {
        ThumbnailLoader loader = this.loader;
        Activity activity = this.activity;
        ImageView view = this.view;
        LoadListener listener = this.listener;
        if (size == null) {
            // WallpaperThumbnailLoader.fetchSize always reports null, so loaders of that class
            // always take this path.
            loader.loadPlaceholder(activity, view, color, listener);
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Rect visibleCropRect = ActivityLauncher.computeVisibleRect(size,
                    com.android.wallpaper.module.ScreenSizeCalculator.getInstance().getScreenSize(display));
            // This runs before the crop, so any change applyRect makes to the rectangle is what
            // the cropper receives.
            loader.applyRect(activity, visibleCropRect);

            // ImageSources.getInstance() must implement BitmapCropperProvider, or this cast fails.
            com.android.wallpaper.module.BitmapCropper cropper =
                    ((com.android.wallpaper.module.BitmapCropperProvider) ImageSources.getInstance()).getBitmapCropper();
            boolean blur = ActivityLauncher.shouldBlur(activity);
            // The placeholder field is declared as Drawable, but the constructor only accepts a
            // ColorDrawable, so the cast below always holds.
            cropper.cropAndScaleBitmap(loader, 1f, visibleCropRect,
                    blur, new PreviewBitmapCallback(view, crossFade, listener,
                            activity, ((ColorDrawable) placeholder)));
        }
    }

}

/*
 * Puts a cropped and scaled bitmap into an ImageView with CENTER_CROP scaling, either directly or
 * by cross-fading from a colour placeholder, and notifies an optional listener. SizeCallback
 * creates it as the crop callback for the bitmap cropper and passes along the crossFade choice
 * made by ThumbnailLoader.loadForActivity.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class PreviewBitmapCallback implements com.android.wallpaper.module.BitmapCropCallback {

    public final ImageView view;
    public final boolean crossFade;
    public final LoadListener listener;
    public final Drawable placeholder;
    public final Activity activity;

    public PreviewBitmapCallback(ImageView view, boolean crossFade, LoadListener listener,
                          Activity activity, ColorDrawable placeholder) {
        this.view = view;
        this.crossFade = crossFade;
        this.listener = listener;
        this.activity = activity;
        this.placeholder = placeholder;
    }

    @Override public final void onBitmapCropped(Bitmap bitmap) {
        ImageView view = this.view;
        // The scale type is set before either path, so both the direct bitmap and the transition
        // drawable are centre-cropped.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        boolean crossFade = this.crossFade;
        LoadListener listener = this.listener;
        if (!crossFade) {
            view.setImageBitmap(bitmap);
            if (listener != null) {
                listener.onSuc();
            }
            return;
        }

        Resources res = this.activity.getResources();
        Drawable[] drawables = {
                this.placeholder, new BitmapDrawable(res, bitmap)
        };
        TransitionDrawable crossFader = new TransitionDrawable(drawables);
        crossFader.setCrossFadeEnabled(true);
        view.setImageDrawable(crossFader);
        // Unlike CrossFadeBitmapCallback, this notifies the listener before startTransition is
        // called, so the listener runs while the placeholder is still the visible layer.
        if (listener != null) {
            listener.onSuc();
        }
        crossFader.startTransition(res.getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override public final void onError(Throwable throwable) {

    }

}

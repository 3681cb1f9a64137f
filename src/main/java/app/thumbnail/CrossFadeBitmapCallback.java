/*
 * Shows a loaded bitmap in an ImageView, either at once or by cross-fading from a colour
 * placeholder, then tells an optional listener. ThumbnailLoader.loadPlaceholder creates it and
 * sets crossFade only when the view had no drawable, in which case the view is already showing
 * this same placeholder.
 */
package app.thumbnail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class CrossFadeBitmapCallback implements BitmapCallback {

    public final boolean crossFade;
    public final ImageView view;
    public final LoadListener listener;
    public final Drawable placeholder;
    public final Context context;

    public CrossFadeBitmapCallback(boolean crossFade, ImageView view, LoadListener listener,
                            Context context, ColorDrawable placeholder) {
        this.crossFade = crossFade;
        this.view = view;
        this.listener = listener;
        this.context = context;
        this.placeholder = placeholder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        boolean crossFade = this.crossFade;
        LoadListener listener = this.listener;
        ImageView view = this.view;
        if (!crossFade) {
            view.setImageBitmap(bitmap);
            if (listener != null) {
                listener.onSuc();
            }
            return;
        }

        Resources res = this.context.getResources();
        // Layer order matters: the placeholder is the start state of the transition and the bitmap
        // is its end state.
        Drawable[] drawables = {
                this.placeholder, new BitmapDrawable(res, bitmap)
        };
        TransitionDrawable crossFader = new TransitionDrawable(drawables);
        // With cross-fade enabled the placeholder fades out as the bitmap fades in, instead of
        // staying drawn underneath it.
        crossFader.setCrossFadeEnabled(true);
        view.setImageDrawable(crossFader);
        crossFader.startTransition(res.getInteger(android.R.integer.config_shortAnimTime));
        if (listener != null) {
            listener.onSuc();
        }
    }

}

/*
 * Receives the bitmap from BitmapSource.loadThumbnail and shows it in the view; when the bitmap is
 * non-null it also stores it on the owning BitmapSource and notifies the listener.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.picker.ThumbnailLoadCallback;

public final class ImageTarget extends r2.h_2 {

    public final ImageView view;
    public final BitmapSource owner;
    public final LoadListener listener;

    public ImageTarget(BitmapSource owner, ImageView target, ImageView view, ThumbnailLoadCallback listener) {
        super(target);
        this.owner = owner;
        this.view = view;
        this.listener = listener;
    }

    /**
     * The view is updated even with a null result, but the owner keeps its last bitmap; the
     * listener must be non-null and is told only of a real bitmap.
     */
    @Override public final void a(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        view.setImageBitmap(bitmap);
        if (bitmap != null) {
            owner.bitmap = bitmap;
            listener.onSuc();
        }
    }

}

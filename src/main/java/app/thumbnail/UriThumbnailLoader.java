package app.thumbnail;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.widget.ImageView;

import app.picker.ThumbnailLoadCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * An image at a content or file Uri; its size is read once. options are the request options of its
 * Glide loads.
 */
public class UriThumbnailLoader extends StreamThumbnailLoader {
    public final Context context;
    public final Uri uri;
    public final q2.g options = q2.g.G();
    public Point dimensions;

    public UriThumbnailLoader(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public InputStream openInputStream() {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException | SecurityException e) {
            return null;
        }
    }

    @Override
    public Point getDimensions() {
        if (dimensions == null) {
            dimensions = super.getDimensions();
        }
        return dimensions;
    }

    /** Shows the image in the view, fading in from the colour; the listener hears when it shows. */
    public void loadThumbnail(Context context, ImageView view, int color, ThumbnailLoadCallback listener) {
        loadPlaceholder(context, view, color, listener);
    }
}

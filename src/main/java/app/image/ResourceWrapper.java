package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.billing.ResourceFuture;

/**
 * A bitmap resource handed out as a drawable for the given resources.
 */
public final class ResourceWrapper implements ResourceFuture {
    private final Resources resources;
    private final ResourceFuture bitmap;

    public ResourceWrapper(Resources resources, ResourceFuture bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}

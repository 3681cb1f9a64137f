package r2;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** Glide's image-view target under the app's name: a puts the loaded resource in the view. */
public abstract class h_2 extends ImageViewTarget<Object> {

    public h_2(ImageView view) {
        super(view);
    }

    public abstract void a(Object resource);

    @Override
    protected void setResource(Object resource) {
        a(resource);
    }
}

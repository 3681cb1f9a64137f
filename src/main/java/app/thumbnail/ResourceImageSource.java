/*
 * Image source for a raw app resource: openInputStream opens the resource by id, and loadImage
 * feeds this object as the model into an image request along with a colour drawable. Equality and
 * hashing go through a PackageResourceKey built on first use. Two sources are therefore equal when
 * package name and resource id match, whatever Resources object each holds.
 */
package app.thumbnail;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;

public class ResourceImageSource extends StreamThumbnailLoader {

    public final Resources resources;
    public final int resId;
    public final q2.g options;
    public PackageResourceKey key;

    public ResourceImageSource(Resources resources, int resId) {
        q2.g requestOptions = q2.g.G();
        this.resources = resources;
        this.resId = resId;
        this.options = requestOptions;
    }

    @Override public final void loadImage(FragmentActivity activity, ImageView view, int color) {
        com.bumptech.glide.c_2.i(activity).c().V(this)
                .H_2(this.options.t(new ColorDrawable(color)))
                .a0(k2.d.c()).L(view);
    }

    @Override public final InputStream openInputStream() {
        return this.resources.openRawResource(this.resId);
    }

    @Override
    public final boolean equals(Object oth) {
        return oth instanceof ResourceImageSource
                && this.cacheKey().equals(((ResourceImageSource) oth).cacheKey());
    }

    @Override
    public final int hashCode() {
        z1.f_2 key =
                this.cacheKey();
        return key.hashCode();
    }

    public z1.f_2 cacheKey() {
        // The key is created on first use and then reused, so the package name lookup runs once
        // per source.
        if (this.key == null) {
            this.key = new PackageResourceKey(this.resources, this.resId);
        }
        return this.key;
    }

}

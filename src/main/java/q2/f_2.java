/*
 * Maps Glide's long callbacks onto two short ones that pass a null target. Each default returns
 * false, so Glide still goes on to hand the result or the failure to its own target.
 */
package q2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hears how an image load ended (Glide's request listener, under a shortened name). */
public interface f_2 extends RequestListener<Object> {
    void onLoadFailed(GlideException exception, r2.m target);

    void onResourceReady(Object resource, r2.m target);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // The model, the target and the first-resource flag are all dropped here.
        onLoadFailed(e, null);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource, null);
        return false;
    }
}

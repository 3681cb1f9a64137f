package k2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Glide's drawable transitions under the app's name: c = cross-fade. */
public final class d {

    public static DrawableTransitionOptions c() {
        return DrawableTransitionOptions.withCrossFade();
    }
}

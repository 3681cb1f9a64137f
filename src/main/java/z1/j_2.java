package z1;

import com.bumptech.glide.load.Options;

/** The options of a Glide load, as the app's loaders receive them. */
public final class j_2 {
    public final Options options;

    public j_2(Options options) {
        this.options = options;
    }
}

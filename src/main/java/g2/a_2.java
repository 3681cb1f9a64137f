package g2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/** Glide's HTTP loader options under the app's name: b = the timeout in milliseconds. */
public final class a_2 {
    public static final Option<Integer> b = HttpGlideUrlLoader.TIMEOUT;
}

package f2;

import com.bumptech.glide.load.model.GlideUrl;

/** Glide's URL model under the app's name. */
public class q extends GlideUrl {

    public q(String url) {
        super(url);
    }
}

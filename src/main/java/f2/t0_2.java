package f2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

/** Glide's loader of URL models through the GlideUrl stream loader, under the app's name. */
public final class t0_2 implements b0_2 {
    public final ModelLoader loader;

    public t0_2(ModelLoader glideUrlLoader) {
        loader = new UrlLoader(glideUrlLoader);
    }

    @Override
    public ModelLoader.LoadData b(Object model, int width, int height, z1.j_2 options) {
        return loader.buildLoadData(model, width, height, options.options);
    }

    @Override
    public boolean a(Object model) {
        return model instanceof java.net.URL;
    }
}

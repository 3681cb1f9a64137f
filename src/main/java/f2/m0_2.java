package f2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.StringLoader;

/** Glide's loader of string models through a Uri loader (kind 0) under the app's name. */
public final class m0_2 implements b0_2 {
    public final ModelLoader loader;

    public m0_2(ModelLoader uriLoader, int kind) {
        loader = new StringLoader(uriLoader);
    }

    @Override
    public ModelLoader.LoadData b(Object model, int width, int height, z1.j_2 options) {
        return loader.buildLoadData(model, width, height, options.options);
    }

    @Override
    public boolean a(Object model) {
        return loader.handles(model);
    }
}

package f2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

/** Glide's pass-through loader (kind 1: the model is its own data) under the app's name. */
public final class p0_2 implements b0_2 {
    public final ModelLoader loader = new UnitModelLoader();

    public p0_2(int kind) {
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

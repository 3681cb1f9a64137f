package f2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's registry of model loaders as the app's factories reach it: c = the loader for a model and data class. */
public final class j0_2 {
    public final MultiModelLoaderFactory factory;

    public j0_2(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    public ModelLoader c(Class modelClass, Class dataClass) {
        return factory.build(modelClass, dataClass);
    }
}

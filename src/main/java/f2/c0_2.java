package f2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's model loader factory under the app's name: b = build. */
public interface c0_2 extends ModelLoaderFactory {

    b0_2 b(j0_2 multiFactory);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return b(new j0_2(multiFactory));
    }

    @Override
    default void teardown() {
    }
}

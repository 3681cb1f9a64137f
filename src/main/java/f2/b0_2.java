/*
 * Adapts Glide's ModelLoader to short names. The two default methods forward buildLoadData to b,
 * with its options wrapped in a new z1.j_2, and forward handles to a, so implementers write only b
 * and a.
 */
package f2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/** Glide's model loader under the app's name: b = buildLoadData, a = handles. */
public interface b0_2 extends ModelLoader {

    ModelLoader.LoadData b(Object model, int width, int height, z1.j_2 options);

    boolean a(Object model);

    @Override
    default ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return b(model, width, height, new z1.j_2(options));
    }

    @Override
    default boolean handles(Object model) {
        return a(model);
    }
}

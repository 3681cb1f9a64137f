package z1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/** Glide's chain of transformations, applied in order, under the app's name. */
public final class g extends MultiTransformation<Bitmap> implements n {

    @SafeVarargs
    public g(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}

package q2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's request options under the app's name: G = centre-crop options, x = set, t = placeholder,
 * E = transform.
 */
public class g extends RequestOptions {

    public static g G() {
        return (g) new g().centerCrop();
    }

    public <Y> RequestOptions x(Option<Y> option, Y value) {
        return set(option, value);
    }

    public RequestOptions t(Drawable placeholder) {
        return placeholder(placeholder);
    }

    public RequestOptions E(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}

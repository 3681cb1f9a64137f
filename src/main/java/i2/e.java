package i2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Glide's bitmap transformation under the app's name. */
public abstract class e extends BitmapTransformation implements z1.n {
}

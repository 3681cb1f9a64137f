package i2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's centre crop under the app's name. */
public final class z extends CenterCrop implements z1.n {
}

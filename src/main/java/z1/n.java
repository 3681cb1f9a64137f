package z1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Glide's bitmap transformation type under the app's name. */
public interface n extends Transformation<Bitmap> {
}

package imagepicker;

import android.net.Uri;

/**
 * Hears the image picked (null when none was).
 */
public interface ImageSelectedListener {
    void onImageSelected(Uri uri);
}

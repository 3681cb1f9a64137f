package app.photos;

import android.net.Uri;

/**
 * Hears the image a user picked; null when nothing was picked.
 */
public interface ImagePickCallback {
    void onImagePicked(Uri uri);
}

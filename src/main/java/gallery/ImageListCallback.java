package gallery;

import java.util.ArrayList;

/**
 * Receives the images found on the device, newest first.
 */
public interface ImageListCallback {
    void onImagesLoaded(ArrayList images);
}

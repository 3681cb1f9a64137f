package images;

import java.util.ArrayList;

/**
 * Receives the videos found on the device.
 */
public interface ImageCallback {
    void setVideoList(ArrayList videos);
}

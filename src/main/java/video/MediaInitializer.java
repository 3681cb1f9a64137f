package video;

import android.media.MediaMetadataRetriever;

/**
 * Points a media retriever at a video source of the type it knows.
 */
public interface MediaInitializer {
    void setDataSourceFromDescriptor(MediaMetadataRetriever retriever, Object source);
}

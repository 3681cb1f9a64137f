package app.video;

import android.media.MediaMetadataRetriever;

/**
 * Points a media retriever at a source.
 */
public interface RetrieverInitializer {
    void setSource(MediaMetadataRetriever retriever, Object source);
}

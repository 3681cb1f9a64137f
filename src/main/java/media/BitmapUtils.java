/*
 * Reads a video's display size from its metadata with MediaMetadataRetriever and releases the
 * retriever whether or not reading succeeds.
 */
package media;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/** Reads a video's size. */
public final class BitmapUtils {

    /** The size a video shows at (width and height swapped for a rotated one), from uri when set, else path. */
    public static Point getVideoSize(Context context, Uri uri, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(path);
            }
            // parseInt throws when a key is missing and extractMetadata gives null, so such a file
            // fails instead of returning a size.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Only quarter turns swap the sides: a 1920x1080 video with rotation 90 gives
            // Point(1080, 1920); rotation 0, 180 or none keeps 1920x1080.
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            return turned ? new Point(height, width) : new Point(width, height);
        } finally {
            try {
                // Errors from release are dropped so they can't replace the result or the
                // exception from the try block.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}

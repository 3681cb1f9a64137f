package app.encode;

import java.io.File;

/**
 * Writes a resource to a file.
 */
public interface Writer {
    boolean writeGif(Object resource, File file, EncodeOptions options);

    int getQuality(EncodeOptions options);
}

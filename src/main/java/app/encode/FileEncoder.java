package app.encode;

import java.io.File;

/**
 * Writes a decoded resource to a file; false when that failed.
 */
public interface FileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodedSize(EncodeOptions options);
}

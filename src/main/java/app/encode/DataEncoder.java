package app.encode;

import java.io.File;

/**
 * Writes source data, such as a stream, to a file; false when that failed.
 */
public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}

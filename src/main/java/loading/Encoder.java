package loading;

import app.encode.EncodeOptions;

import java.io.File;

/**
 * Writes data to a file; returns false when that failed.
 */
public interface Encoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}

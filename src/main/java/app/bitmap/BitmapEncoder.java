package app.bitmap;

import app.encode.FileEncoder;

/**
 * Writes a wrapped bitmap to a file.
 */
public interface BitmapEncoder extends FileEncoder {
}

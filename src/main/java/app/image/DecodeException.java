package app.image;

import java.io.IOException;

/**
 * Thrown when image data ends before a value could be read.
 */
public class DecodeException extends IOException {
}

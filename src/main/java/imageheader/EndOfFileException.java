package imageheader;

import java.io.IOException;

/**
 * The image's data ended before its header had been read.
 */
public final class EndOfFileException extends IOException {

    public EndOfFileException() {
        super("Unexpected end of image data");
    }
}

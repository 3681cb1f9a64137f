/*
 * Declares the big-endian reads a header parser needs: unsigned shorts and bytes, byte runs, and
 * skips.
 */
package imageheader;

import java.io.IOException;

/**
 * Reads an image's header, big-endian.
 */
public interface ImageReader {
    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    int readBytes(byte[] bytes, int length) throws IOException;

    long skip(long total) throws IOException;
}

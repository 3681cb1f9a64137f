/*
 * Copies a buffer's remaining bytes into a file, truncating it first; an empty buffer leaves an
 * empty file.
 */
package app.bytes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Writes a buffer's remaining bytes to a file.
 */
public final class GifWriter {

    public static void write(ByteBuffer buffer, File file) throws IOException {
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            // One channel write may take only part of the bytes, so it loops until position
            // reaches limit.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}

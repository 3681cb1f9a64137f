package sink;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Writes text to a sink, in UTF-8, through a buffer.
 */
public final class BufferedSinkWriter extends BufferedWriter {

    public BufferedSinkWriter(OutputStream sink) {
        super(new OutputStreamWriter(sink, StandardCharsets.UTF_8));
    }
}

package app.parse;

import com.bumptech.glide.gifdecoder.GifHeader;

import java.nio.ByteBuffer;

/**
 * A GIF header parser's state: the data it reads and the header it builds.
 */
public final class ParserState {
    public ByteBuffer input;
    public GifHeader result;
}

package app.gif;

import java.nio.ByteBuffer;

/**
 * A decoded GIF: its state holds the frame loader, whose decoder keeps the GIF's raw bytes.
 */
public class GifFrame {
    public State state;

    public static class State {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public FrameDecoder frameDecoder;
    }

    public static class FrameDecoder {
        public ByteBuffer rawData;
    }
}

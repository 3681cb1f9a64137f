// Stand-in for the spx EGL video library's renderer (OpenGL, which does not run here): it keeps the
// video's input size and the size it would draw at, and has no GL program to build.
package render;

import player.VideoPlayer;

public class VideoRenderer {
    public final VideoPlayer player;
    public Resolution inputSize;
    public Resolution outputSize;

    public VideoRenderer(VideoPlayer player) {
        this.player = player;
    }

    /** Would compile the GL program for inputSize to outputSize; without GL there is nothing to build. */
    public void init() {
    }
}

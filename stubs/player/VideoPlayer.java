// Stand-in for the spx EGL video library's player (OpenGL video output, which does not run here):
// the media player whose frames a VideoRenderer would draw.
package player;

import android.media.MediaPlayer;

public class VideoPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
}

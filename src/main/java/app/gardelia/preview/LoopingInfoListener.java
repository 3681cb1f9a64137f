/*
 * Turns on looping at every info event and reports only the rendering-start event as handled.
 */
package app.gardelia.preview;

import android.media.MediaPlayer;

public final class LoopingInfoListener implements MediaPlayer.OnInfoListener {

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        mp.setLooping(true);
        return what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    }
}

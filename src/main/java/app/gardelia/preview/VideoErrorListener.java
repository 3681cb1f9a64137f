/*
 * Reports any playback error to the preview activity and returns false, which makes MediaPlayer go
 * on to call its completion listener.
 */
package app.gardelia.preview;

import android.media.MediaPlayer;

import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoPreviewActivity activity;

    public VideoErrorListener(VideoPreviewActivity videoPreviewActivity) {
        activity = videoPreviewActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.reportError();
        return false;
    }
}

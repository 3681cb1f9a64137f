/*
 * When playback completes, resets the preview's media player and then reattaches it to the video
 * view's surface holder.
 */
package app.gardelia.preview;

import android.media.MediaPlayer;

import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPreviewActivity activity;

    public LoopCompletionListener(VideoPreviewActivity videoPreviewActivity) {
        activity = videoPreviewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The display is detached before reset and set back afterwards, so the player keeps the
        // same holder.
        if (mp != null) {
            mp.setDisplay(null);
            mp.reset();
            mp.setDisplay(activity.videoView.getHolder());
        }
    }
}

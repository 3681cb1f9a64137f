/*
 * Mutes the player once it is prepared and installs LoopingInfoListener, so looping turns on as
 * info events arrive.
 */
package app.gardelia.preview;

import android.media.MediaPlayer;

public final class MutePreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setVolume(0.0f, 0.0f);
        mp.setOnInfoListener(new LoopingInfoListener());
    }
}

/*
 * Plays a stored video as a live wallpaper: each surface creation makes a new looping MediaPlayer
 * drawing onto that surface, and the surface's destruction releases it.
 */
package app.gardelia.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;

/** The video wallpaper's engine: its surface shows the stored video, looping, with voice if chosen. */
public class GardeLiaEngine extends WallpaperService.Engine {
    public final GardeLiaService service;
    public MediaPlayer mediaPlayer;

    public GardeLiaEngine(GardeLiaService service) {
        // The engine is an inner class of WallpaperService, so its constructor needs the service
        // as the enclosing instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setSurface(holder.getSurface());
            // The path comes from a preferences file opened multi-process; with no path saved,
            // setDataSource fails, the error is only logged and nothing plays.
            mediaPlayer.setDataSource(service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).getString("video_path", null));
            // Half volume when voice is chosen, otherwise muted.
            float volume = PreferenceManager.getDefaultSharedPreferences(service).getBoolean("wallpaper_has_voice", false) ? 0.5f : 0f;
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling it keeps a second destroy from releasing the player again.
            mediaPlayer = null;
        }
    }
}

package app.gardelia.preview;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;

import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;

/** The video wallpaper's engine: its surface shows the player's video. */
public class GardeLiaEngine extends WallpaperService.Engine {
    public final GardeLiaService service;
    public MediaPlayer mediaPlayer;

    public GardeLiaEngine(GardeLiaService service) {
        service.super();
        this.service = service;
    }
}

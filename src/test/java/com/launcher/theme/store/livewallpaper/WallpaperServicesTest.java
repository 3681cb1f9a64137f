/*
 * Runs the video and parallax live-wallpaper services in Robolectric and sends them the app's own
 * broadcasts while they are running. The video test registers two media sources, creates the
 * service's engine and its surface, then switches the video by broadcast and checks the player's
 * source, state and volume. The parallax test writes PNG layers and preferences, creates the
 * service, then checks that broadcasts reload the items and reapply the vertical sensitivity to
 * both the renderer and its first layer.
 */
package com.launcher.theme.store.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import app.gardelia.preview.GardeLiaEngine;

import com.a13.launcher.HostApps;
import com.bumptech.glide.f_2;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.liveeffectlib.wallpaper.GlLiveWallpaperServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import parallax.ParallaxRenderer;
import util.DeviceUtils;

/** The video and the parallax live wallpapers follow the app's broadcasts while they run. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void changeVideoSwitchesTheRunningVideoWallpaper() throws Exception {
        for (String video : new String[]{"/videos/Rain.mp4", "/videos/Snow.mp4"}) {
            // The shadow media player can only prepare sources that have been registered; each one
            // gets a duration of 1000 and a preparation delay of 0, so it reaches the started
            // state without waiting.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        f_2.F(app, "/videos/Rain.mp4");
        GardeLiaService service = Robolectric.buildService(GardeLiaService.class).create().get();
        GardeLiaEngine engine = (GardeLiaEngine) service.onCreateEngine();
        // Playback begins when the engine's surface is created, not when the service is created.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(DataSource.toDataSource("/videos/Rain.mp4"), shadowOf(engine.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.mediaPlayer).getState());

        f_2.F(app, "/videos/Snow.mp4");
        // The broadcast is limited to this package; receiving it makes the engine load the new
        // source and play it again, still muted.
        HostApps.send(new Intent("change_video").setPackage(app.getPackageName()));
        assertEquals(DataSource.toDataSource("/videos/Snow.mp4"), shadowOf(engine.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.mediaPlayer).getState());
        assertEquals(0f, shadowOf(engine.mediaPlayer).getLeftVolume(), 0f);
    }

    private void addLayer(String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(com.bumptech.glide.e.G(app, "Aurora"), name))) {
            // Each call writes a 4x4 PNG under the given file name, and the renderer counts every
            // such image as one item.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theParallaxWallpaperTakesNewItemsAndSensitivity() throws Exception {
        new File(com.bumptech.glide.e.G(app, "Aurora")).mkdirs();
        addLayer("1.png");
        DeviceUtils.setLiveWallpaperName(app, "Aurora");
        // The horizontal sensitivity is saved before the service is created, so it is read at
        // startup; the vertical one is changed later through a broadcast.
        DeviceUtils.getPrefs(app).edit().putFloat("pref_parallax_sensitivity_x", 0.5f).commit();
        GlLiveWallpaperServices service = Robolectric.buildService(GlLiveWallpaperServices.class).create().get();
        // The first layer's renderer is kept so the test can check that a later sensitivity change
        // reaches it as well.
        ParallaxRenderer layer = (ParallaxRenderer) service.renderer.layers.get(0).renderer;
        assertEquals(1, service.renderer.items.size());
        assertEquals(0.5f, layer.sensitivityX, 0f);

        addLayer("2.png");
        // After a second image has been written, this broadcast makes the running renderer reload
        // and count two items.
        HostApps.send(new Intent("action_changed_live_wallpaper_items").setPackage(app.getPackageName()));
        assertEquals(2, service.renderer.items.size());

        DeviceUtils.getPrefs(app).edit().putFloat("pref_parallax_sensitivity_y", 2f).commit();
        HostApps.send(new Intent("action_parallax_sensitivity_change").setPackage(app.getPackageName()));
        assertEquals(2f, service.renderer.sensitivityY, 0f);
        // A new vertical value of 2 is applied both to the renderer and to the layer that existed
        // before the change.
        assertEquals(2f, layer.sensitivityY, 0f);
    }
}

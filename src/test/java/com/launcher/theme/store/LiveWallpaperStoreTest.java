/*
 * Exercises the store's live-wallpaper tab and the video wallpaper's preview activity against a
 * local HTTP server that is started before each test. The list URL is written into the app's
 * preferences so the tab loads from that server. openStore clicks the "Live" tab and waits, and
 * tiles are then found by their visible name because the list order is shuffled. Each wallpaper
 * choice is checked through files on disk, preference values and, via assertChooserFor, the
 * live-wallpaper chooser intent that was started. The server is stopped after every test.
 */
package com.launcher.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;
import com.launcher.theme.store.livewallpaper.LiveWallpaperTabView;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;
import com.launcher.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import dialog.DownloadProgressDialog;
import ripple.RippleDrawable;
import util.DeviceUtils;

/** The store's live-wallpaper tab and the video wallpaper's preview, with the list served by this machine. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperStoreTest {

    /**
     * One application instance shared by the helpers; shadowOf(app) collects every activity the
     * code under test starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // The server's port is picked at run time, so base has to be rebuilt from it in every
        // test.
        server = HostApps.serveResources();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/wp/live/";
        // commit() writes synchronously, so the URL is in place before any test opens the store
        // and the tab reads it.
        DeviceUtils.getPrefs(app).edit().putString("live_wallpaper_cfg_url", base + "list.json").commit();
    }

    @After
    public void stopServing() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private KKStoreTabHostActivity openStore() throws Exception {
        // setup() runs the activity through create, start and resume, so its tabs exist before the
        // "Live" label is searched for.
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        HostApps.find(store.getWindow().getDecorView(), "Live").performClick();
        // Waits for the list request to the local server and the tab's rebuild, so tiles can be
        // found right after this returns.
        HostApps.settle();
        return store;
    }

    /** The tile of the wallpaper of that name (the list is shuffled). */
    private static View tile(KKStoreTabHostActivity store, String name) {
        // Climbs from the name label to its row and takes the preview image there, so it relies on
        // the label and the image sharing a direct parent.
        return ((View) HostApps.find(store.getWindow().getDecorView(), name).getParent()).findViewById(R.id.iv_preview);
    }

    /** The chooser is given the service, which resolves as the system reads a live wallpaper. */
    private void assertChooserFor(Class service) throws Exception {
        // Reads the next started intent, so this must be called right after the click that opens
        // the chooser, before anything else is started.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName component = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(app, service), component);
        // Resolving the component as a wallpaper service with its metadata and wrapping it in
        // WallpaperInfo fails unless the manifest declares the service with the wallpaper
        // interface and its wallpaper metadata.
        assertEquals(component, new WallpaperInfo(app, app.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component), PackageManager.GET_META_DATA)).getComponent());
    }

    private VideoPreviewActivity openPreview() {
        // Starts the preview with the served Rain video and image URLs, 2 and the name "Rain",
        // then builds the activity from the intent that call started.
        VideoPreviewActivity.startPreview(app, base + "Rain.mp4", base + "Rain.png", 2, "Rain");
        return Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTabListsTheServedWallpapers() throws Exception {
        KKStoreTabHostActivity store = openStore();
        LiveWallpaperTabView tab = store.findViewById(R.id.live_wallpaper_tab);
        // The served list holds three wallpapers, and the adapter shows one tile for each.
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());
        // These two calls have no assertion and serve only as presence checks: the test depends on
        // finding a row with that name and reaching its preview image.
        tile(store, "Waves");
        tile(store, "Dusk");
        // The views counter sits in the same row as the preview image and shows the served count,
        // 42, for Rain.
        assertEquals("42", ((TextView) ((View) tile(store, "Rain").getParent()).findViewById(R.id.tv_views)).getText().toString());
    }

    @Test
    public void aTileDownloadsItsZipThenOpensTheChooser() throws Exception {
        KKStoreTabHostActivity store = openStore();
        tile(store, "Waves").performClick();
        // Tapping a tile that needs files shows the progress dialog before the download runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        HostApps.settle();
        // Once the download and unpacking settle, the same dialog is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String background = ".ThemePlay/wallpaper/LiveWallpaper/Waves/background.jpg";
        assertTrue(new File(KKStoreTabHostActivity.rootPath, background).exists());
        // The preference keeps the background path relative to rootPath, while the file itself
        // lies under rootPath.
        assertEquals(background, PreferenceManager.getDefaultSharedPreferences(app).getString("pref_xperia_z01_background", null));
        assertChooserFor(XperiaZ01WallpaperServices.class);

        // Dusk is tapped without a dialog check and goes straight to the chooser for its own
        // service, which shows that each tile picks the service matching its wallpaper type.
        tile(store, "Dusk").performClick();
        assertChooserFor(GradientWallpaperService.class);
    }

    @Test
    public void aVideoTileOpensItsPreviewWhichLoopsMutedAndReportsErrors() throws Exception {
        // The video wallpaper runs and this video was downloaded: the preview plays it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, GardeLiaService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        File video = new File(app.getExternalFilesDir(null), "GardeLia/Rain.mp4");
        video.getParentFile().mkdirs();
        // Eight bytes are enough to make the local file exist; its content is never decoded,
        // because the video player is a Robolectric shadow.
        Files.write(video.toPath(), new byte[8]);

        tile(openStore(), "Rain").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The tile hands the preview the remote URL, and the preview itself decides to use the
        // local copy.
        assertEquals(base + "Rain.mp4", started.getStringExtra("video_url"));
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, started).setup().get();
        ShadowVideoView videoView = shadowOf(preview.videoView);
        // Because the file was already on disk, the video view is given its local path rather than
        // the URL.
        assertEquals(video.getPath(), videoView.getVideoPath());
        assertTrue(preview.videoView.isPlaying());
        // Playback starts at once, so the loading indicator is already hidden.
        assertEquals(View.INVISIBLE, preview.loadingView.getVisibility());

        MediaPlayer player = new MediaPlayer();
        // Calling the prepared listener by hand stands in for the player becoming ready; a left
        // volume of 0 shows that the preview mutes the video.
        videoView.getOnPreparedListener().onPrepared(player);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        // Looping is only checked after the rendering-start info event has been delivered.
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertTrue(player.isLooping());
        // Any player error ends in a toast with the app's error string.
        videoView.getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonDownloadsWithProgressThenSetsTheVideoWallpaper() throws Exception {
        VideoPreviewActivity preview = openPreview();
        // Before the click the progress button shows the download label.
        assertEquals(app.getString(R.string.download), preview.button.currentText);
        preview.findViewById(R.id.download_button).performClick();
        HostApps.settle();
        // After the download settles the button is in state 1 and its progress is within 1 of 100.
        assertEquals(1, preview.button.state);
        assertEquals(100f, preview.button.progress, 1f);
        // setKey is the local path of the video: the file must exist, and that same path is saved
        // in the video_path_name preferences so the video wallpaper can find it.
        assertTrue(new File(preview.setKey).exists());
        assertEquals(preview.setKey, app.getSharedPreferences("video_path_name", 0).getString("video_path", null));
        assertChooserFor(GardeLiaService.class);
        // After starting the chooser the preview finishes itself.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aDownloadCutShortLeavesNoVideoBehind() throws Exception {
        // A length of 0 in sendResponseHeaders means a chunked body; the handler writes 10 bytes
        // and then throws, so the client receives a stream that ends before it is complete.
        server.createContext("/wp/live/Cut.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[10]);
            exchange.getResponseBody().flush();
            throw new java.io.IOException("the connection drops");
        });
        VideoPreviewActivity.startPreview(app, base + "Cut.mp4", base + "Rain.png", 2, "Cut");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.download_button).performClick();
        HostApps.settle();
        // The failed transfer is reported with the same error toast as a playback error.
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // The partly written file is removed, so no truncated video stays at setKey.
        assertFalse(new File(preview.setKey).exists());
    }

    @Test
    public void theRippleButtonClicksWhenItsRippleHasRun() {
        VideoPreviewActivity preview = openPreview();
        View close = preview.findViewById(R.id.close);
        assertTrue(close.getBackground() instanceof RippleDrawable);
        long now = SystemClock.uptimeMillis();
        // A tap at (5, 5), with down and up given the same timestamp.
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Running only the tasks that are already due does not finish the activity, so the click
        // is delayed by the ripple.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isFinishing());
        // Once 300 ms of virtual time have passed, the delayed click has run and the close button
        // finishes the preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(preview.isFinishing());
    }
}

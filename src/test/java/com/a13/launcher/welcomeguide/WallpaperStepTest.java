/*
 * Tests the wizard's wallpaper step against a local HTTP server that serves a one-item wallpaper
 * list and counts the requests for it. Before each test the static wallpaper list and copy flag
 * are reset, and the server's address is saved under guide_wallpaper_cfg_url. The wizard is then
 * opened, the setup waits until sWallpaperItems is non-empty, and one right-button tap moves to
 * the wallpaper step; the step's preview and card list are kept in fields. The tests check the
 * bundled wallpapers, the loaded list, card selection, the preview's colour while paused and
 * resumed, and the style toggle.
 */
package com.a13.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.HostApps;
import com.gallerio.compat.LiveWallpaperDisplayView;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import util.DeviceUtils;

/** The wizard's wallpaper step, with the remote list served by this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStepTest {

    private HttpServer server;
    /**
     * AtomicInteger is used because the server's handler runs on the server's own thread while the
     * test reads the count.
     */
    private final AtomicInteger listRequests = new AtomicInteger();
    private ActivityController<QuickSettingActivity> controller;
    private QuickSettingActivity activity;
    private LiveWallpaperDisplayView preview;
    private RecyclerView cards;

    @Before
    public void openTheWallpaperStep() throws Exception {
        // These statics outlive a test, so they are cleared first. Otherwise the wait below could
        // end at once on a list left by an earlier test.
        WallpaperSelectFragment.sWallpaperItems.clear();
        WallpaperSelectFragment.wallpaperCopyState[0] = false;
        // Port 0 lets the system pick a free port, which is read back below with
        // getAddress().getPort(). A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wp/guide/parallax.txt", exchange -> {
            listRequests.incrementAndGet();
            // One item, Aurora, which becomes card 1 after the built-in card 0.
            byte[] body = "[{\"name\":\"Aurora\",\"url\":\"http://127.0.0.1/a.zip\",\"preview\":\"http://127.0.0.1/a.png\"}]"
                    .getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent so that the client reads a fixed-size body, and close
            // ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // commit is synchronous, so the url is stored before the activity is built.
        DeviceUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("guide_wallpaper_cfg_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/wp/guide/parallax.txt").commit();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickSettingActivity.class)
                .putExtra("extra_from_new_user", true);
        controller = Robolectric.buildActivity(QuickSettingActivity.class, intent).setup();
        activity = controller.get();
        // Polls every 10 ms for up to 500 tries, about 5 s, and then moves on even if nothing has
        // loaded.
        for (int i = 0; i < 500 && WallpaperSelectFragment.sWallpaperItems.isEmpty(); i++) {
            Thread.sleep(10);
        }
        HostApps.settle();
        // One right-button tap moves from the first step to the wallpaper step.
        activity.findViewById(R.id.right_btn).performClick();
        HostApps.settle();
        preview = activity.findViewById(R.id.live_wallpaper_display_view);
        cards = activity.findViewById(R.id.select_rv);
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private static int centre(android.view.View view) {
        // Draws the view into a bitmap of its own size and returns the centre pixel, so a 1080 by
        // 1920 view is sampled at (540, 960). The view must already have a non-zero size, since
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private void tapCard(int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for a card that is not laid out, so only
        // cards on screen can be tapped this way.
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        HostApps.settle();
    }

    @Test
    public void bundledWallpapersAreInstalledAndTheRemoteListIsLoaded() {
        for (String name : new String[]{"Colorful Wallpaper", "Orange Wallpaper", "Black Wallpaper"}) {
            assertTrue(new File(com.bumptech.glide.e.G(activity, name), "wallpaper.png").exists());
            assertNotNull(WallpaperSelectFragment.wallpaperInfos.get(name));
        }
        // Setting up and showing the step must request the list exactly once.
        assertEquals(1, listRequests.get());
        // Two cards: the built-in card at 0, then Aurora from the served list at 1.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Aurora", ((TextView) cards.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.theme_check_tv)).getText().toString());
    }

    @Test
    public void wallpapersLoadedLaterJoinTheListAfterTheBuiltInOne() throws Exception {
        List<String> notified = new ArrayList<>();
        cards.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                notified.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notified.add("inserted " + start + "+" + count);
            }
        });
        // An item is added to the shared static list by hand, and onAddMore is then called as a
        // later load would call it.
        WallpaperSelectFragment.sWallpaperItems.add(new com.liveeffectlib.wallpaper.WallpaperItem("Borealis"));
        ((WallpaperSelectFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.quick_setting_content)).onAddMore();
        HostApps.settle();

        // The entries read as (start, count): card 1, the old last card, is changed, and Borealis
        // is inserted at 2.
        assertEquals(Arrays.asList("changed 1+1", "inserted 2+1"), notified);
        // Card 2 may be off screen, and its view holder exists only once it is laid out, hence the
        // scroll and the settle.
        cards.scrollToPosition(2);
        HostApps.settle();
        assertEquals("Borealis", ((TextView) cards.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.theme_check_tv)).getText().toString());
    }

    @Test
    public void tappingACardChoosesItsWallpaper() throws Exception {
        WallpaperSelectFragment step = (WallpaperSelectFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.quick_setting_content);
        assertEquals(0, step.selected);
        // Removing the saved name shows whether a tap writes one.
        DeviceUtils.getPrefs(activity).edit().remove("pref_live_wallpaper_name").commit();

        tapCard(1);
        assertEquals("Aurora", ((com.liveeffectlib.wallpaper.WallpaperItem) step.getWallpaperSelected()).name);
        assertTrue(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.theme_select_bg).isSelected());
        assertFalse(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theme_select_bg).isSelected());
        // With the name removed above, the Aurora tap leaves getLiveWallpaperName at "", so
        // choosing the remote card saves no name. Tapping card 0 does save one.
        assertEquals("", DeviceUtils.getLiveWallpaperName(activity));

        tapCard(0);
        assertEquals("Colorful Wallpaper", DeviceUtils.getLiveWallpaperName(activity));
    }

    @Test
    public void thePreviewShowsTheChosenWallpaperAndWaitsWhileLeft() throws Exception {
        assertTrue(preview.isShown());
        // This is the colour drawn for the default card, Colorful Wallpaper; Orange Wallpaper
        // draws rgb(255, 138, 0).
        assertEquals(Color.rgb(126, 87, 194), centre(preview));

        // While the activity is paused, a name change in the preferences must not repaint the
        // preview. The change shows only after resume.
        controller.pause();
        DeviceUtils.setLiveWallpaperName(activity, "Orange Wallpaper");
        HostApps.settle();
        assertEquals(Color.rgb(126, 87, 194), centre(preview));
        controller.resume();
        HostApps.settle();
        assertEquals(Color.rgb(255, 138, 0), centre(preview));
    }

    @Test
    public void theStyleIconSetsTheTextColoursAndThePreviewsStyle() throws Exception {
        // Only one tap is made, so this covers turning the style on from its default, not turning
        // it back off.
        activity.findViewById(R.id.style_toast).performClick();
        HostApps.settle();

        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.choose_style)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.right_btn)).getCurrentTextColor());
        assertNotNull(preview.getForeground());
    }
}

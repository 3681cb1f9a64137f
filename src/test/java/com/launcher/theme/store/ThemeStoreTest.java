/*
 * Exercises the theme store against a local HTTP server whose theme list URL is written into the
 * default preferences before each test. open builds an activity and waits for its network and
 * background work, and tap finds a view by its text or label, clicks it and waits again, so every
 * step sees the settled state. The tests go from the store's tabs to the theme pages, the apply
 * activity, the wallpaper categories and the tag filter, checking likes, downloads, the applied
 * wallpaper and the saved preferences. Several tests point the URL at a missing file to make
 * loading fail, then restore it and check that the lists reload.
 */
package com.launcher.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a13.ad.billing.PrimeActivity;
import com.a13.launcher.HostApps;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The theme store's themes, wallpapers and filter, with its list served by this machine. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the store reads, used both to point it at the server and to
     * check what it stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private HttpServer server;
    private String list;

    @Before
    public void serve() throws Exception {
        server = HostApps.serveResources();
        // list is kept so tests can append ".missing" to it to force a failed load and later
        // restore it.
        list = "http://127.0.0.1:" + server.getAddress().getPort() + "/theme/list.json";
        prefs.edit().putString("theme_cfg_url", list).commit();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup() alone returns before the list request has finished, so open also waits for it.
        HostApps.settle();
        return activity;
    }

    private static View tap(Activity activity, String word) throws Exception {
        // If no view matches the word, find's result is clicked directly, so the test fails at
        // this point.
        View view = HostApps.find(activity.getWindow().getDecorView(), word);
        view.performClick();
        HostApps.settle();
        return view;
    }

    /** Taps the theme in the store and opens the page it starts. */
    private ThemeDownloadActivity themePage(String name) throws Exception {
        tap(open(KKStoreTabHostActivity.class, null), name);
        // The store's tap starts the theme page; it is then built from that exact intent so it
        // gets the extras the store set.
        return open(ThemeDownloadActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A theme of another launcher, installed on the device. */
    private void installTheme() {
        // The package and class are only used to register an entry; nothing else about them is
        // needed.
        ComponentName theme = new ComponentName("com.example.dark", "com.example.dark.Theme");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(theme).nonLocalizedLabel = "Dark";
        // Registering the activity with this intent filter action is what makes the store list the
        // entry as an installed theme of another launcher, labelled "Dark".
        pm.addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
    }

    @Test
    public void theHeartLikesAndUnlikes() throws Exception {
        ThemeDownloadActivity page = themePage("Aurora");
        // The remote theme starts at 12 likes; one tap adds one and a second tap removes it again,
        // and the liked state is stored under the theme's lower-cased name.
        assertEquals("12", text(page, R.id.like_count));
        tap(page, "Like");
        assertEquals("13", text(page, R.id.like_count));
        assertTrue(prefs.getBoolean("theme_is_like_aurora", false));
        tap(page, "Like");
        assertEquals("12", text(page, R.id.like_count));

        ThemeApplyActivity local = open(ThemeApplyActivity.class, new Intent().putExtra("theme",
                "{\"name\":\"Dark\",\"localKey\":\"com.example.dark\",\"localLikes\":4,\"wallpaperPath\":\"none\"}"));
        tap(local, "Like");
        assertEquals("5", text(local, R.id.like_count));
        assertEquals(5, prefs.getInt("theme_like_num_com.example.dark", 0));
    }

    @Test
    public void aFreeThemeDownloadsAndAPaidOneLeadsToPrime() throws Exception {
        tap(themePage("Gold"), "Download");
        // Gold is a paid theme, so Download starts the paid-upgrade screen instead of fetching its
        // image.
        Intent prime = shadowOf(app).getNextStartedActivity();
        // The started intent names an activity alias; resolving it and reading targetActivity
        // checks that the alias leads to PrimeActivity.
        assertEquals(PrimeActivity.class.getName(), app.getPackageManager().resolveActivity(prime, 0).activityInfo.targetActivity);
        assertFalse(new File(KKStoreTabHostActivity.rootPath, ".ThemePlay/theme/Gold.png").exists());

        ThemeDownloadActivity page = themePage("Aurora");
        tap(page, "Download");
        // A free theme is fetched, its page finishes, and the apply activity is started with the
        // theme JSON pointing at the downloaded image under .ThemePlay/theme.
        assertTrue(page.isFinishing());
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.getStringExtra("theme").contains(".ThemePlay/theme/Aurora.png"));
    }

    @Test
    public void applySetsTheWallpaperThenTheLauncherAppliesTheTheme() throws Exception {
        // The launcher must be running, because it is the one that applies the theme after the
        // wallpaper has been set.
        HostApps.startLauncher();
        File wallpaper = new File(app.getFilesDir(), "Aurora.png");
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            // A real 40x60 PNG, so the apply step can decode it and set it as the system
            // wallpaper.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(open(ThemeApplyActivity.class, new Intent().putExtra("theme", "{\"name\":\"Aurora\",\"remoteId\":\"r\",\"wallpaperPath\":\""
                + wallpaper + "\",\"packageName\":\"com.oro.launcher.wallpaper_adapter_gradient_samsung_2\"}")), "apply");
        assertEquals(wallpaper.getPath(), prefs.getString("pref_theme_wallpaper_path", null));
        assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The package name given ends in "_2", while the stored one does not, so applying stores
        // the name without that suffix.
        assertEquals("com.oro.launcher.wallpaper_adapter_gradient_samsung", prefs.getString("theme_package_name", null));
        assertEquals("Aurora", prefs.getString("pref_theme_app_name", null));
    }

    @Test
    public void theListsReloadOnRefreshOnAnInstalledThemeAndOnlineUpdates() throws Exception {
        // With the URL pointing at a missing file, the wallpapers tab loads nothing and "Sky" is
        // absent.
        prefs.edit().putString("theme_cfg_url", list + ".missing").commit();
        KKStoreTabHostActivity store = open(KKStoreTabHostActivity.class, null);
        tap(store, "Wallpapers");
        assertNull(HostApps.find(store.getWindow().getDecorView(), "Sky"));
        prefs.edit().putString("theme_cfg_url", list).commit();
        // After the URL is restored, the online-update broadcast alone makes the tab reload, and
        // tapping Sky opens its category.
        HostApps.send(new Intent("com.launcher.theme_WALLPAPER_ONLINE_ACTION"));
        tap(store, "Sky");
        assertEquals(WallpaperEachCategoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(store, "Themes");
        prefs.edit().putString("theme_cfg_url", list + ".missing").commit();
        // Refresh on the themes tab reloads from the URL that is set at that moment, so with the
        // missing file no themes are listed.
        tap(store, "refresh");
        assertNull(HostApps.find(store.getWindow().getDecorView(), "Aurora"));
        prefs.edit().putString("theme_cfg_url", list).commit();
        installTheme();
        // The installed-theme broadcast reloads the list, which brings back the remote themes
        // along with the newly installed "Dark" entry.
        HostApps.send(new Intent("com.launcher.themeaction_installed_theme"));
        HostApps.settle();
        tap(store, "Aurora");
        tap(store, "Dark");
        // The installed theme is opened with JSON that carries its package as localKey, so the
        // apply page treats it as local.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("theme").contains("\"localKey\":\"com.example.dark\""));
    }

    @Test
    public void aCategoryLoadsOrTellsWhyItCannot() throws Exception {
        WallpaperEachCategoryActivity category = open(WallpaperEachCategoryActivity.class, null);
        // The served list gives this category two wallpapers, and the progress dialog is already
        // closed once they have loaded.
        assertEquals(2, category.adapter.getCount());
        assertFalse(category.progressDialog.isShowing());

        prefs.edit().putString("theme_cfg_url", list + ".missing").commit();
        category = open(WallpaperEachCategoryActivity.class, null);
        assertTrue(category.progressDialog.isShowing());
        // When loading fails the dialog stays open until a 10-second timeout closes it and shows
        // the timeout toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Time out, please check later", ShadowToast.getTextOfLatestToast());

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network the activity never creates its progress dialog and instead shows
        // the network toast.
        assertNull(open(WallpaperEachCategoryActivity.class, null).progressDialog);
        assertEquals("Network is not available, please check", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThemesTabShowsTheLatestAndTheInstalledThemes() throws Exception {
        installTheme();
        View root = open(KKStoreTabHostActivity.class, null).getWindow().getDecorView();
        assertNotNull(HostApps.find(root, "Gold"));
        assertNotNull(HostApps.find(root, "Dark"));
        // Because both latest and installed themes are present, the empty-state text is not shown.
        assertNull(HostApps.find(root, "Nothing here yet"));
    }

    @Test
    public void mineShowsTheDownloadedThemes() throws Exception {
        tap(themePage("Aurora"), "Download");
        KKStoreTabHostActivity store = open(KKStoreTabHostActivity.class, null);
        tap(store, "Mine");
        // One download is enough to add exactly one child to the Mine view.
        assertEquals(1, ((ViewGroup) store.findViewById(R.id.mine_view)).getChildCount());
    }

    @Test
    public void theFilterNarrowsTheThemesToTheChosenTags() throws Exception {
        NewThemeTabActivity tab = open(NewThemeTabActivity.class, null);
        // The unfiltered list served holds two themes.
        assertEquals(2, tab.themeList.themes.size());
        tap(tab, "filter");
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        HostApps.find(popup, "Luxury").performClick();
        // Choosing a tag only takes effect when the popup's confirm control is clicked.
        HostApps.find(popup, "pop_filter_bottom_confirm").performClick();
        HostApps.settle();
        assertEquals("Gold", ((model.ThemeInfo) tab.themeList.themes.get(0)).name);
        assertEquals(1, tab.themeList.themes.size());
        // After filtering only Gold, the theme tagged Luxury, remains, and the chosen tag is saved
        // in the theme_filter preferences.
        assertEquals("Luxury", app.getSharedPreferences("theme_filter", 0).getString("filter_tags", null));
    }
}

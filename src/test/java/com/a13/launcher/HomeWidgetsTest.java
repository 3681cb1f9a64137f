/*
 * These Robolectric tests drive the launcher's built-in widgets and the weather activity against a
 * local HTTP server. The server runs on a free port, serves the test resources and records the
 * path of every request. Before each test, the weather query, clock-style download and parallax
 * config URLs in preferences are pointed at that server, so every fetch lands there and tests can
 * count them. widget() inserts a favorites row with app-widget id 1 before starting the launcher
 * and returns the matching view. Tests then tap views, send broadcasts or pick styles through
 * pickStyle, idling background work before checking started intents, view state and the widget
 * type stored for id 1.
 */
package com.a13.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.widget.custom.ComposeClockWeatherWidget;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.a13.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView;
import com.a13.launcher.widget.custom.SamsungClockWidgetView;
import com.gallerio.compat.ParallaxWallpaperActivity;
import com.launcher.android13.R;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.BatteryClockWeather4x2;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.DeviceUtils;
import weather.WeatherInfo;
import widgettype.ImageSources;

/** The launcher's own widgets on the home screen and the weather screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    /**
     * The application context shared by the helpers and tests; the content provider, preferences
     * and package manager shadow are all reached through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The server's handler thread appends to this while the test thread reads it, hence a
     * copy-on-write list; it holds only URI paths, so tests count fetches by path, such as the
     * .zip downloads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Set by widget(); started() reads this launcher's shadow, so it only works after widget() has
     * run.
     */
    private Launcher launcher;

    /** Serves src/test/resources, with the app's services pointed at it. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path is logged before the resource lookup, so requests that end in 404 are
            // counted too.
            requests.add(exchange.getRequestURI().getPath());
            try (InputStream in = getClass().getResourceAsStream(exchange.getRequestURI().getPath())) {
                // A missing resource gives a null stream; the reply is then 404 with length -1,
                // which tells HttpServer there is no body, and writing the empty array adds
                // nothing.
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                exchange.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : body.length);
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response so the app's read can finish; the try block
            // closed only the resource stream.
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The %s in each template is left for the app to fill. commit writes synchronously, so the
        // values are in place before any launcher starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("weather_query_url", url + "/weather/%s.json")
                .putString("samsung_clock_url", url + "/widget/samsung_clock/%s.zip").commit();
        // This config URL is read from the DeviceUtils preference store rather than the default
        // one, so it is written there.
        DeviceUtils.getPrefs(app).edit().putString("guide_wallpaper_cfg_url", url + "/wp/guide/parallax.txt").commit();
    }

    @After
    public void stop() {
        // A delay of 0 releases the port at once; the next test's @Before starts a fresh server.
        server.stop(0);
    }

    /** Starts the home screen with the widget of the provider as a favorites row, and gives its view. */
    private <T extends View> T widget(String provider, Class<T> type) throws Exception {
        // The row uses app-widget id 1, the key later passed to ImageSources.getWidgetType, spans
        // the full workspace width and two rows, and is inserted before the launcher starts so
        // that its model loads it on the first bind.
        ContentValues row = new ContentValues();
        row.put(LauncherSettings$Favorites.ITEM_TYPE, LauncherSettings$Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        row.put(LauncherSettings$Favorites.APPWIDGET_ID, 1);
        row.put(LauncherSettings$Favorites.APPWIDGET_PROVIDER, new ComponentName(app, provider).flattenToString());
        row.put(LauncherSettings$Favorites.SPANX, Workspace.COLUMNS);
        row.put(LauncherSettings$Favorites.SPANY, 2);
        app.getContentResolver().insert(LauncherSettings$Favorites.CONTENT_URI, row);
        launcher = HostApps.startLauncher();
        // Only direct children of mWorkspace are checked and the first instance of the type wins;
        // if none matches, the test fails with the provider's name.
        for (int i = 0; i < launcher.mWorkspace.getChildCount(); i++) {
            if (type.isInstance(launcher.mWorkspace.getChildAt(i))) {
                return type.cast(launcher.mWorkspace.getChildAt(i));
            }
        }
        throw new AssertionError(provider + " is not on the home screen");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls give successive
     * starts in the order they happened, and null when nothing more was started.
     */
    private Intent started() {
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Opens the widget's style sheet and taps the row of the style. */
    private Dialog pickStyle(View widget, int button, String style) throws Exception {
        // settle lets the sheet open and fill its rows before the newest dialog is taken as the
        // sheet.
        widget.findViewById(button).performClick();
        HostApps.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((View) HostApps.find(sheet.getWindow().getDecorView(), style).getParent()).performClick();
        return sheet;
    }

    /** Waits for Glide to show an image in the view. */
    private void awaitImage(ImageView view) throws Exception {
        // At most 40 rounds of 50 ms plus an idle, about two seconds, before the assertion fails.
        for (int i = 0; i < 40 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            HostApps.idle();
        }
        assertNotNull(view.getDrawable());
    }

    private void clockApp() {
        // The alarm filter needs CATEGORY_DEFAULT because an implicit startActivity resolves only
        // to activities that declare it; install also gives the app a MAIN/LAUNCHER entry labelled
        // Clock.
        IntentFilter alarms = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        alarms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(HostApps.install("com.example.clock", "Clock"), alarms);
    }

    /**
     * Both the weather view and a tap on the widget body start the weather activity; the two
     * started() calls read those two starts in order.
     */
    @Test
    public void clockWeatherWidgetOpensTheWeatherScreen() throws Exception {
        ComposeClockWeatherWidgetView widget = widget(ComposeClockWeatherWidget.class.getName(), ComposeClockWeatherWidgetView.class);
        widget.findViewById(R.id.compose_weather).performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), started().getComponent().getClassName());
        widget.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * The clock view starts an ACTION_SHOW_ALARMS intent, which resolves to the Clock app that
     * clockApp registered.
     */
    @Test
    public void clockWeatherWidgetClockOpensTheClockApp() throws Exception {
        clockApp();
        widget(ComposeClockWeatherWidget.class.getName(), ComposeClockWeatherWidgetView.class)
                .findViewById(R.id.compose_clock).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started().getAction());
    }

    /**
     * Picking compose_clock_3 shows the sheet's progress view at once and hides it after
     * background work is idled; the style is saved for widget id 1, and the widget's background
     * becomes the ColorDrawable colour checked below.
     */
    @Test
    public void clockWeatherStyleSheetSetsTheStyle() throws Exception {
        ComposeClockWeatherWidgetView widget = widget(ComposeClockWeatherWidget.class.getName(), ComposeClockWeatherWidgetView.class);
        View progress = pickStyle(widget, R.id.compose_style, "compose_clock_3").findViewById(R.id.style_progress);
        // Checked before idling, so the progress view must show while the change is still pending.
        assertEquals(View.VISIBLE, progress.getVisibility());
        HostApps.idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("compose_clock_3", ImageSources.getWidgetType(app, 1));
        assertEquals(0xCC212121, ((ColorDrawable) widget.getBackground()).getColor());
    }

    @Test
    public void photoPickedForTheClockWeatherWidgetShows() throws Exception {
        ComposeClockWeatherWidgetView widget = widget(ComposeClockWeatherWidget.class.getName(), ComposeClockWeatherWidgetView.class);
        // The photo tap starts an activity for result; that request is answered with an 8 by 8 PNG
        // written to the cache directory and passed as a file Uri, and the widget must then load
        // it into the same view.
        widget.photo.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitImage(widget.photo);
    }

    /**
     * After settle, the list built from the served parallax config has three children; the more
     * footer is gone on the first and shown on the third, the last, and tapping it opens
     * ParallaxWallpaperActivity.
     */
    @Test
    public void parallaxWidgetShowsItsFooterOnTheLastWallpaperAndOpensTheGallery() throws Exception {
        ParallaxWallpaperDisplayWidgetView widget = widget(ParallaxWallpaperDisplayWidgetView.class.getName(), ParallaxWallpaperDisplayWidgetView.class);
        HostApps.settle();
        RecyclerView list = widget.findViewById(R.id.parallax_list);
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.parallax_item_more).getVisibility());
        View more = list.getChildAt(2).findViewById(R.id.parallax_item_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(ParallaxWallpaperActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Picking parallax_weather_2 stores it for widget id 1, sets the view's type field and marks
     * that row selected in the sheet returned by pickStyle.
     */
    @Test
    public void parallaxWeatherStyleSheetSetsAType() throws Exception {
        ParallaxWallpaperDisplayWidgetView widget = widget(ParallaxWallpaperDisplayWidgetView.class.getName(), ParallaxWallpaperDisplayWidgetView.class);
        Dialog sheet = pickStyle(widget, R.id.parallax_style, "parallax_weather_2");
        HostApps.settle();
        assertEquals("parallax_weather_2", ImageSources.getWidgetType(app, 1));
        assertEquals("parallax_weather_2", widget.type);
        assertTrue(((View) HostApps.find(sheet.getWindow().getDecorView(), "parallax_weather_2").getParent()).isSelected());
    }

    /**
     * On the first pick, progress shows while the zip downloads. After settle, the path under
     * files/parallax_clock_cfg is saved under the style name and the entry leaves
     * Request.previewViews. The preview and the widget face show images, widget id 1 takes the
     * style and the sheet closes.
     */
    @Test
    public void samsungClockStyleIsDownloadedOnceThenApplied() throws Exception {
        SamsungClockWidgetView widget = widget(SamsungClockWidgetView.class.getName(), SamsungClockWidgetView.class);
        Dialog sheet = pickStyle(widget, R.id.samsung_style, "samsung_clock_1");
        ImageView preview = ((View) HostApps.find(sheet.getWindow().getDecorView(), "samsung_clock_1").getParent())
                .findViewById(R.id.style_preview);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.style_progress).getVisibility());
        HostApps.settle();
        File style = new File(app.getFilesDir(), "parallax_clock_cfg/samsung_clock_1");
        assertEquals(style.getPath(), PrefUtils.getString(app, "samsung_clock_1"));
        assertFalse(Request.previewViews.containsKey("samsung_clock_1"));
        awaitImage(preview);
        assertEquals("samsung_clock_1", ImageSources.getWidgetType(app, 1));
        assertNotNull(((ImageView) widget.findViewById(R.id.samsung_face)).getDrawable());
        assertFalse(sheet.isShowing());

        // Picking the same style again must reuse the saved file: the request log still holds a
        // single .zip path, and the new sheet closes as well.
        pickStyle(widget, R.id.samsung_style, "samsung_clock_1");
        HostApps.settle();
        assertEquals(1, requests.stream().filter(p -> p.endsWith(".zip")).count());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void digitalClockTapOpensTheClockApp() throws Exception {
        clockApp();
        widget(LiuDigtalClock.class.getName(), LiuDigtalClock.class).findViewById(R.id.liu_time).performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started().getAction());
    }

    /**
     * The colour broadcast's extra "Dark" turns the time text black and "Light" turns it white,
     * each taking effect once send has idled.
     */
    @Test
    public void digitalClockTakesTheTextColourGiven() throws Exception {
        TextView time = widget(LiuDigtalClock.class.getName(), LiuDigtalClock.class).findViewById(R.id.liu_time);
        HostApps.send(new Intent(LiuDigtalClock.ACTION_TEXT_COLOR).putExtra("extra_color", "Dark"));
        assertEquals(Color.BLACK, time.getCurrentTextColor());
        HostApps.send(new Intent(LiuDigtalClock.ACTION_TEXT_COLOR).putExtra("extra_color", "Light"));
        assertEquals(Color.WHITE, time.getCurrentTextColor());
    }

    /**
     * An unlock fetches weather only when the saved timestamp is old enough: at 3 hours nothing is
     * requested, at 6 hours the fetch runs and fills the weather text.
     */
    @Test
    public void digitalClockFetchesItsWeatherOnUnlockAfterFourHours() throws Exception {
        // city and city_code differ, and the expected text names London, so the fetch must go by
        // city_code.
        WeatherInfo.prefs(app).edit().putString("city", "Paris").putString("city_code", "London")
                .putLong("time_stamp", System.currentTimeMillis() - 3 * 3600000L).commit();
        TextView weather = widget(LiuDigtalClock.class.getName(), LiuDigtalClock.class).findViewById(R.id.liu_weather);
        HostApps.send(new Intent(Intent.ACTION_USER_PRESENT));
        // An empty log means neither starting the launcher nor this unlock may hit the server at
        // all.
        assertTrue(requests.isEmpty());
        WeatherInfo.prefs(app).edit().putLong("time_stamp", System.currentTimeMillis() - 6 * 3600000L).commit();
        HostApps.send(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals("London 12°C Sunny", weather.getText().toString());
    }

    /**
     * In BatteryManager, status 2 is charging and 5 is full; only the first adds " charging", so
     * level 42 with status 2 gives "42% charging" while 100 with 5 gives "100%".
     */
    @Test
    public void batteryClockShowsTheBatteryLevel() throws Exception {
        TextView level = widget(BatteryClockWeather4x2.class.getName(), BatteryClockWeather4x2.class).findViewById(R.id.battery_level);
        HostApps.send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("status", 2));
        assertEquals("42% charging", level.getText().toString());
        HostApps.send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100).putExtra("status", 5));
        assertEquals("100%", level.getText().toString());
    }

    /**
     * Typing a city and tapping search fetches its weather from the server and stores the city as
     * the saved code.
     */
    @Test
    public void weatherScreenFetchesTheCityChosen() throws Exception {
        WidgetWeatherActivity activity = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.weather_city)).setText("London");
        activity.findViewById(R.id.weather_search).performClick();
        HostApps.idle();
        assertEquals("London 12°C Sunny", ((TextView) activity.findViewById(R.id.weather_now)).getText().toString());
        assertEquals("London", WeatherInfo.prefs(app).getString("city_code", null));
    }

    /**
     * The first refresh tap starts the refresh view's animation; after both taps the server has
     * seen exactly two requests and the animation is cleared.
     */
    @Test
    public void weatherScreenRefreshesSwitchesUnitAndCloses() throws Exception {
        WeatherInfo.prefs(app).edit().putString("city", "London").putString("city_code", "London").commit();
        WidgetWeatherActivity activity = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        TextView now = activity.findViewById(R.id.weather_now);
        activity.refreshView.performClick();
        assertNotNull(activity.refreshView.getAnimation());
        HostApps.idle();
        activity.refreshView.performClick();
        HostApps.idle();
        assertEquals(2, requests.size());
        assertNull(activity.refreshView.getAnimation());
        assertEquals("London 12°C Sunny", now.getText().toString());
        CheckedTextView unit = activity.findViewById(R.id.weather_unit);
        // Tapping unchecks the unit and switches to Fahrenheit: 12 °C × 9/5 + 32 = 53.6, shown as
        // 54, and "F" is saved as the unit.
        unit.performClick();
        assertFalse(unit.isChecked());
        assertEquals("London 54°F Sunny", now.getText().toString());
        assertEquals("F", WeatherInfo.prefs(app).getString("unit", null));
        activity.findViewById(R.id.weather_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

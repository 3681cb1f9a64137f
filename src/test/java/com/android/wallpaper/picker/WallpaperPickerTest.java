/*
 * Checks the wallpaper side of the picker. It covers the category page and its on-device list,
 * setting a wallpaper through PreviewActivity, category tiles that track wallpaper apps through
 * package broadcasts and uiMode changes, restoring the default wallpaper, the app-info entry,
 * moving the saved-wallpaper database, setting the rotating wallpaper after boot, and the gallery
 * picker activity. openCategories opens the picker and taps into its Wallpaper page. tap clicks in
 * the latest showing dialog when there is one, and otherwise in the activity. installPaint
 * registers a fake wallpaper app with Robolectric's package manager before the broadcasts that
 * announce it. Results are checked through the shadow WallpaperManager, the activities' recorded
 * intents and the fragment's fields.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.picker.LoadState;
import app.picker.WallpaperCategory;

import com.a13.launcher.HostApps;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.launcher.android13.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import individual.IndividualPickerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPickerTest {
    /**
     * The Robolectric application. Every test shares its package manager, files and
     * WallpaperManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CustomizationPickerActivity picker;

    @After
    public void closePicker() throws Exception {
        if (picker != null) {
            picker.finish();
        }
        // Its threads finish before the next test's app starts (a late query would find no app).
        HostApps.settle();
    }

    /** Opens the picker and its Wallpaper page. */
    private SettingsFragment openCategories() throws Exception {
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        HostApps.surfaces(picker.getWindow().getDecorView());
        tap(picker, "wallpaper_picker_entry");
        // After the tap, the fragment in android.R.id.content is the categories page, so the cast
        // holds.
        return (SettingsFragment) page();
    }

    private Fragment page() {
        return picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the clickable view around the shown one named, in a shown dialog first. */
    private static void tap(Activity activity, String word) throws Exception {
        // Dialogs are separate windows, so their views are not under the activity's decor view. A
        // showing dialog is searched first so that choices such as "Home screen" can be found.
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        View view = HostApps.find(root, word);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        HostApps.settle();
    }

    /**
     * Maps the page's untyped items to their titles, in display order.
     */
    private static List<String> titles(SettingsFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object category : page.items) {
            titles.add(((WallpaperCategory) category).title);
        }
        return titles;
    }

    /** An app with an activity that sets wallpapers, and a live wallpaper service when live is set. */
    private ComponentName installPaint(boolean live) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName paint = new ComponentName("com.example.paint", "com.example.paint.Wallpapers");
        // Registers the activity only if it is not already there, so calling this twice does not
        // fail.
        ActivityInfo info = pm.addActivityIfNotPresent(paint);
        SpannableString label = new SpannableString("Paint");
        // The label is a bold Spannable rather than a plain String. The tile title must still
        // compare equal to "Paint".
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        info.nonLocalizedLabel = label;
        // The ACTION_SET_WALLPAPER filter is what lets the category lookup find this activity as a
        // wallpaper app.
        pm.addIntentFilterForActivity(paint, new IntentFilter(Intent.ACTION_SET_WALLPAPER));
        // With live set, the same package also offers a wallpaper service that resolves for
        // WallpaperService.SERVICE_INTERFACE.
        if (live) {
            ComponentName service = new ComponentName("com.example.paint", "com.example.paint.Live");
            pm.addServiceIfNotPresent(service);
            pm.addIntentFilterForService(service, new IntentFilter(WallpaperService.SERVICE_INTERFACE));
        }
        return paint;
    }

    @Test
    public void anOnDeviceWallpaperIsSetOnTheHomeScreenAndThePickerComesBack() throws Exception {
        SettingsFragment categories = openCategories();
        // The on-device category comes first. The footer stays hidden on this page.
        assertEquals("On-device wallpaper", titles(categories).get(0));
        assertTrue(titles(categories).contains("Live wallpapers"));
        assertFalse(categories.footerShown);

        tap(picker, "On-device wallpaper");
        IndividualPickerFragment list = (IndividualPickerFragment) page();
        // The list finished loading with three built-in wallpapers.
        assertEquals(3, list.wallpapers.size());
        assertEquals(LoadState.SUCCESS, list.state.state.getValue());

        // The list page also shows this text. Tapping it there starts the preview for a result.
        tap(picker, "On-device wallpaper");
        ShadowActivity.IntentForResult open = shadowOf(picker).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the preview is built from the
        // captured intent.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open.intent).setup().get();
        HostApps.settle();
        // Apply opens a destination dialog. Choosing "Home screen" sets only the system flag, so
        // the lock bitmap below stays null.
        tap(preview, "action_apply");
        tap(preview, "Home screen");

        Bitmap expected = BitmapFactory.decodeResource(app.getResources(), R.drawable.theme_preview_android_wp_samsung_1_large);
        Bitmap home = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // One sampled pixel shows that the decoded built-in drawable reached the home screen.
        assertEquals(expected.getPixel(40, 40), home.getPixel(40, 40));
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // Back on the picker, which tells its own caller.
        shadowOf(picker).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(picker).getResultCode());
        assertTrue(page() instanceof IndividualPickerFragment);
    }

    @Test
    public void theLiveWallpaperListFollowsItsApps() throws Exception {
        openCategories();
        tap(picker, "Live wallpapers");
        IndividualPickerFragment list = (IndividualPickerFragment) page();
        int before = list.wallpapers.size();
        // Removes one of the app's own live wallpaper services, then announces the change for the
        // app's package.
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, GardeLiaService.class));
        HostApps.send(new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:" + app.getPackageName())));
        // The list reloads asynchronously. This polls up to 100 times at 20 ms, about two seconds,
        // until it has shrunk by one.
        for (int i = 0; i < 100 && list.wallpapers.size() != before - 1; i++) {
            Thread.sleep(20);
            HostApps.idle();
        }
        assertEquals(before - 1, list.wallpapers.size());
    }

    @Test
    public void anAppTileOpensThatAppsWallpapers() throws Exception {
        ComponentName paint = installPaint(false);
        openCategories();
        tap(picker, "Paint");
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SET_WALLPAPER, started.getAction());
        assertEquals(paint, started.getComponent());
    }

    @Test
    public void theCategoriesFollowWallpaperAppsComingAndGoing() throws Exception {
        SettingsFragment categories = openCategories();
        // The tile count is recorded after the first load, so the additions and removals below are
        // measured against it.
        int before = categories.items.size();
        installPaint(true);
        HostApps.send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.paint")));
        // An app with both a wallpaper activity and a live service adds exactly one tile.
        assertEquals(before + 1, categories.items.size());
        assertTrue(titles(categories).contains("Paint"));

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The activity, the service and the package are all removed before the broadcast, so the
        // re-query that follows finds nothing from the app.
        pm.removeActivity(new ComponentName("com.example.paint", "com.example.paint.Wallpapers"));
        pm.removeService(new ComponentName("com.example.paint", "com.example.paint.Live"));
        pm.removePackage("com.example.paint");
        HostApps.send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.paint")));
        assertFalse(titles(categories).contains("Paint"));
        assertEquals(before, categories.items.size());
    }

    @Test
    public void aUiModeChangeFetchesTheCategoriesAgain() throws Exception {
        SettingsFragment categories = openCategories();
        // Installed after the page has loaded, so "Paint" can appear only if the configuration
        // change triggers a fresh fetch.
        installPaint(false);
        RuntimeEnvironment.setQualifiers("+night");
        HostApps.send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        // The picker records the new night uiMode from the configuration change.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, picker.uiMode);
        assertTrue(titles(categories).contains("Paint"));
    }

    @Test
    public void theDefaultWallpaperCanBeRestored() throws Exception {
        // A red wallpaper is set first, so the restore must actually replace it.
        Bitmap red = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        WallpaperManager.getInstance(app).setBitmap(red);
        openCategories();
        tap(picker, "Restore default wallpaper");
        Bitmap home = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap builtIn = ((BitmapDrawable) WallpaperManager.getInstance(app).getBuiltInDrawable()).getBitmap();
        assertEquals(builtIn.getPixel(1, 1), home.getPixel(1, 1));
        // Guards against a vacuous pass in which the built-in pixel happens to be red too.
        assertTrue(builtIn.getPixel(1, 1) != Color.RED);
    }

    @Test
    public void appInfoOpensTheSystemPageOfThisApp() throws Exception {
        openCategories();
        tap(picker, "App info");
        Intent details = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details page is opened for this app's own package.
        assertEquals("package:com.launcher.android13", details.getDataString());
    }

    @Test
    public void theSavedWallpaperDatabaseMovesOutOfTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "saved_wallpaper_images.db");
        // A one-byte file under the old cache name. Only whether it exists matters.
        Files.write(cached.toPath(), new byte[]{1});
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // Nothing is settled after setup(), so the move must be finished by the time the activity
        // is created.
        assertFalse(cached.exists());
        assertTrue(app.getDatabasePath("saved_wallpaper_images.db").exists());
    }

    @Test
    public void theRotatingWallpaperIsSetAfterBoot() throws Exception {
        Bitmap blue = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The bitmap is stored as PNG under a .jpg name in private file storage.
        try (FileOutputStream out = app.openFileOutput("rotating_wallpaper.jpg", 0)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sets the presentation mode the boot handling reads, then sends the boot broadcast.
        app.getSharedPreferences("wallpaper", 0).edit().putInt("wallpaper_presentation_mode", 2).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        File moved = app.createDeviceProtectedStorageContext().getFileStreamPath("rotating_wallpaper.jpg");
        // Polls up to 200 times at 10 ms until no copy of the file remains in device-protected or
        // regular storage, which marks the end of the boot work.
        for (int i = 0; i < 200 && (moved.exists() || app.getFileStreamPath("rotating_wallpaper.jpg").exists()); i++) {
            HostApps.idle();
            Thread.sleep(10);
        }
        Bitmap home = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Sampling pixel (1, 1) shows that the blue file became the home wallpaper.
        assertEquals(Color.BLUE, home.getPixel(1, 1));
        assertFalse(moved.exists());
    }

    @Test
    public void moreSourcesOpensAndClosesTheSourcePanel() throws Exception {
        // The gallery wallpaper picker is a separate activity from the customization picker.
        WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        tap(activity, "More sources");
        // While the panel is open, the image picker button is hidden and the tiles area holds a
        // single tile.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sources_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pick_image).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.wallpaper_tiles)).getChildCount());
        // A second tap on the same toggle closes the panel and shows the image picker again.
        tap(activity, "More sources");
        assertEquals(View.GONE, activity.findViewById(R.id.sources_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_image).getVisibility());
    }

    @Test
    public void aGalleryPhotoIsCroppedToTheScreenAndSet() throws Exception {
        // Red, green and blue thirds: the screen's shape fits in the green middle.
        Bitmap photo = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 900; x++) {
            for (int y = 0; y < 300; y++) {
                photo.setPixel(x, y, x < 300 ? Color.RED : x < 600 ? Color.GREEN : Color.BLUE);
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        // The set button stays disabled until an image has been loaded.
        assertFalse(activity.setWallpaperButton.isEnabled());
        activity.findViewById(R.id.pick_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the ACTION_GET_CONTENT request with the file's URI, as a gallery app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        HostApps.settle();
        assertTrue(activity.setWallpaperButton.isEnabled());

        activity.setWallpaperButton.performClick();
        HostApps.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallpaper_set).getVisibility());
        Bitmap home = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Opposite corners are both green, so the crop lies entirely within the middle third,
        // centred on the photo.
        assertEquals(Color.GREEN, home.getPixel(0, 0));
        assertEquals(Color.GREEN, home.getPixel(home.getWidth() - 1, home.getHeight() - 1));
        Point screen = com.android.wallpaper.module.ScreenSizeCalculator.getInstance().getScreenSize(activity.getWindowManager().getDefaultDisplay());
        // The result must match the screen's width-to-height ratio to within 0.02.
        assertEquals((float) screen.x / screen.y, (float) home.getWidth() / home.getHeight(), 0.02f);
    }
}

/*
 * Tests for the auto wallpaper, run with native graphics so bitmaps hold real pixels. They cover
 * the artwork page fed from gallery photos, the gallery settings source, About, and the wallpaper
 * service's engine. photo writes an 8x8 PNG of one colour and returns its file URI. openArtwork
 * stores those URIs as the gallery source, goes through the intro until an active-state broadcast,
 * confirms the tutorial and returns the activity. The activities and the service share state
 * through the preferences from Prefs.
 */
package com.launcher.auto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.auto.wallpaper.settings.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

/** The auto wallpaper: its pages, the gallery source, About and the wallpaper's picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the store the screens and the service read. The tests write the gallery URIs and the
     * selected source here and read back the current artwork.
     */
    private final SharedPreferences prefs = Prefs.getSharedPreferences(app);

    private String photo(String name, int color) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A single colour lets a later check tell which photo is on screen from one pixel.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private static void tap(Activity activity, String word) throws Exception {
        HostApps.find(activity.getWindow().getDecorView(), word).performClick();
        HostApps.idle();
    }

    /** The intro until the wallpaper says it is active, the tutorial, then the artwork page. */
    private MuzeiActivity openArtwork(String... photos) throws Exception {
        // The URIs are stored as a set and committed before the activity is built, so its first
        // start sees the gallery source.
        prefs.edit().putStringSet("gallery_uris", new HashSet<>(Arrays.asList(photos))).putString("selected_source", "gallery").commit();
        MuzeiActivity muzei = Robolectric.buildActivity(MuzeiActivity.class).setup().get();
        HostApps.idle();
        tap(muzei, "Activate");
        // Activate asks the system to change the live wallpaper. The next line stands in for the
        // service by broadcasting that the wallpaper is active.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", shadowOf(muzei).getNextStartedActivity().getAction());
        HostApps.send(new Intent(MuzeiWallpaperService.ACTION_ACTIVE_STATE).putExtra("active", true));
        tap(muzei, "Got it");
        assertTrue(prefs.getBoolean("seen_tutorial", false));
        return muzei;
    }

    @Test
    public void introActivatesTutorialIsSeenAndNextShowsTheNextArtwork() throws Exception {
        MuzeiActivity muzei = openArtwork(photo("a.png", Color.RED), photo("b.png", Color.BLUE));
        // This click is not followed by idle, so the loading indicator can be seen while the load
        // is still queued. Idle then hides it.
        HostApps.find(muzei.getWindow().getDecorView(), "Next").performClick();
        assertEquals(View.VISIBLE, muzei.findViewById(R.id.art_loading).getVisibility());
        HostApps.idle();
        assertEquals(View.GONE, muzei.findViewById(R.id.art_loading).getVisibility());
        // The first Next shows a.png and the second shows b.png.
        assertTrue(prefs.getString("current_artwork", "").endsWith("a.png"));
        tap(muzei, "Next");
        assertTrue(prefs.getString("current_artwork", "").endsWith("b.png"));
    }

    @Test
    public void gallerySourceAsksThePermissionAndAddsAFolderAndPhotos() throws Exception {
        GallerySettingsActivity gallery = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        tap(gallery, "Allow access to photos");
        // The permission is requested with code 3. The test grants it at application level and
        // calls back with empty arrays. Hiding gallery_permission then shows that the activity
        // checks the permission itself rather than reading the arrays.
        assertEquals(3, shadowOf(gallery).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(3, new String[0], new int[0]);
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_permission).getVisibility());

        tap(gallery, "Add");
        tap(gallery, "Add folder");
        Intent folder = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, folder.getAction());
        // Opening the folder picker also shows the internal-storage toast.
        assertEquals(app.getString(R.string.gallery_internal_storage_message), ShadowToast.getTextOfLatestToast());
        // The returned folder is the primary Pictures tree on the external storage documents
        // authority.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Pictures");
        shadowOf(gallery).receiveResult(folder, Activity.RESULT_OK, new Intent().setData(tree));
        tap(gallery, "Add");
        tap(gallery, "Add photos");
        Intent result = new Intent();
        // The two photos come back as ClipData items, the way a picker returns a multiple
        // selection.
        result.setClipData(ClipData.newRawUri("", Uri.parse(photo("c.png", Color.GREEN))));
        result.getClipData().addItem(new ClipData.Item(Uri.parse(photo("d.png", Color.GRAY))));
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);

        // One folder plus two photos gives three rows in gallery_list.
        assertEquals(3, ((ViewGroup) gallery.findViewById(R.id.gallery_list)).getChildCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        assertEquals("gallery", prefs.getString("selected_source", null));
        // Adding photos makes "gallery" the selected source and makes the first new photo the
        // current artwork.
        assertTrue(prefs.getString("current_artwork", "").endsWith("c.png"));
    }

    @Test
    public void aboutOpensItsLinkAndGoesUp() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        tap(about, "Muzei on Android Experiments");
        assertEquals("https://www.androidexperiments.com/experiment/muzei", shadowOf(about).getNextStartedActivity().getDataString());
        tap(about, "Up");
        assertTrue(about.isFinishing());
    }

    @Test
    public void sourceAndFeatureStateFollowTheWallpaperAndTheLockScreenDimsThePicture() throws Exception {
        MuzeiActivity muzei = openArtwork(photo("a.png", Color.RED));
        tap(muzei, "Next");
        assertTrue(muzei.findViewById(R.id.art_source).isEnabled());
        assertTrue(muzei.findViewById(R.id.art_image).isActivated());
        // This marks the wallpaper as not showing and clears the stored index. After the next
        // Next, the source button is disabled and art_next is not activated.
        app.getSharedPreferences("wallpaper", 0).edit().putBoolean("wallpaper_showing", false).commit();
        prefs.edit().remove("artwork_index").commit();
        tap(muzei, "Next");
        assertFalse(muzei.findViewById(R.id.art_source).isEnabled());
        assertFalse(muzei.findViewById(R.id.art_next).isActivated());

        MuzeiWallpaperService.ArtEngine engine = (MuzeiWallpaperService.ArtEngine)
                Robolectric.setupService(MuzeiWallpaperService.class).onCreateEngine();
        // Creating the engine on its own surface holder makes it broadcast "active" as true.
        engine.onCreate(engine.getSurfaceHolder());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getBooleanExtra("active", false)));
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setKeyguardLocked(true);
        // With the keyguard locked, SCREEN_OFF dims the frame. Pixel (1,1)'s red channel falls
        // between 0 and 0x80, both excluded.
        HostApps.send(new Intent(Intent.ACTION_SCREEN_OFF));
        int locked = engine.host.frame.getPixel(1, 1);
        assertTrue(Color.red(locked) > 0 && Color.red(locked) < 0x80);
        shadowOf(keyguard).setKeyguardLocked(false);
        HostApps.send(new Intent(Intent.ACTION_USER_PRESENT));
        // Unlocking and sending USER_PRESENT brings the frame back to pure red.
        assertEquals(Color.RED, engine.host.frame.getPixel(1, 1));
    }
}

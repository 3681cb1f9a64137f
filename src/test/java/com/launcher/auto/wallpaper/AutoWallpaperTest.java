package com.launcher.auto.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

/** The auto wallpaper: its pages, the gallery source, About and the wallpaper's picture (A10.11 to A10.14). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = Prefs.getSharedPreferences(app);

    private String photo(String name, int color) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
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

    /** The artwork page, after the intro and the tutorial. */
    private ActivityController<MuzeiActivity> openArtwork() throws Exception {
        ActivityController<MuzeiActivity> controller = Robolectric.buildActivity(MuzeiActivity.class).setup();
        HostApps.idle();
        app.sendBroadcast(new Intent(MuzeiWallpaperService.ACTION_ACTIVE_STATE).putExtra("active", true));
        HostApps.idle();
        tap(controller.get(), "Got it");
        return controller;
    }

    @Test // A10.11
    public void introActivatesTutorialIsSeenAndNextShowsTheNextArtwork() throws Exception {
        prefs.edit().putStringSet("gallery_uris", new HashSet<>(Arrays.asList(photo("a.png", Color.RED), photo("b.png", Color.BLUE))))
                .putString("selected_source", "gallery").commit();
        ActivityController<MuzeiActivity> controller = Robolectric.buildActivity(MuzeiActivity.class).setup();
        HostApps.idle();
        MuzeiActivity muzei = controller.get();
        tap(muzei, "Activate");
        Intent change = shadowOf(muzei).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", change.getAction());
        assertNotNull(change.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        controller.destroy();

        MuzeiActivity artwork = openArtwork().get();
        assertTrue(prefs.getBoolean("seen_tutorial", false));
        HostApps.find(artwork.getWindow().getDecorView(), "Next").performClick();
        assertEquals(View.VISIBLE, artwork.findViewById(R.id.art_loading).getVisibility());
        HostApps.idle();
        assertEquals(View.GONE, artwork.findViewById(R.id.art_loading).getVisibility());
        assertTrue(prefs.getString("current_artwork", "").endsWith("a.png"));
        assertNotNull(((ImageView) artwork.findViewById(R.id.art_image)).getDrawable());
        tap(artwork, "Next");
        assertTrue(prefs.getString("current_artwork", "").endsWith("b.png"));
    }

    @Test // A10.12
    public void gallerySourceAsksThePermissionAndAddsAFolderAndPhotos() throws Exception {
        GallerySettingsActivity gallery = Robolectric.buildActivity(GallerySettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        tap(gallery, "Allow access to photos");
        assertEquals(3, shadowOf(gallery).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_permission).getVisibility());

        tap(gallery, "Add");
        tap(gallery, "Add folder");
        Intent folder = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, folder.getAction());
        assertEquals(app.getString(R.string.gallery_internal_storage_message), ShadowToast.getTextOfLatestToast());
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Pictures");
        shadowOf(gallery).receiveResult(folder, Activity.RESULT_OK, new Intent().setData(tree));

        tap(gallery, "Add");
        tap(gallery, "Add photos");
        Intent photos = shadowOf(gallery).getNextStartedActivityForResult().intent;
        ClipData picked = ClipData.newRawUri("photos", Uri.parse(photo("c.png", Color.GREEN)));
        picked.addItem(new ClipData.Item(Uri.parse(photo("d.png", Color.GRAY))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(gallery).receiveResult(photos, Activity.RESULT_OK, result);

        assertEquals(3, ((ViewGroup) gallery.findViewById(R.id.gallery_list)).getChildCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        assertEquals("gallery", prefs.getString("selected_source", null));
        assertTrue(prefs.getString("current_artwork", "").endsWith("c.png"));
    }

    @Test // A10.13
    public void aboutOpensItsLinkAndGoesUp() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        tap(about, "Muzei on Android Experiments");
        assertEquals("https://www.androidexperiments.com/experiment/muzei", shadowOf(about).getNextStartedActivity().getDataString());
        tap(about, "Up");
        assertTrue(about.isFinishing());
    }

    @Test // A10.14
    public void sourceAndFeatureStateFollowTheWallpaperAndTheLockScreenDimsThePicture() throws Exception {
        prefs.edit().putStringSet("gallery_uris", new HashSet<>(Arrays.asList(photo("a.png", Color.RED))))
                .putString("selected_source", "gallery").commit();
        app.getSharedPreferences("wallpaper", 0).edit().putBoolean("wallpaper_showing", false).commit();
        MuzeiActivity artwork = openArtwork().get();
        tap(artwork, "Next");
        assertFalse(artwork.findViewById(R.id.art_source).isEnabled());
        assertFalse(artwork.findViewById(R.id.art_image).isActivated());

        MuzeiWallpaperService service = Robolectric.setupService(MuzeiWallpaperService.class);
        MuzeiWallpaperService.ArtEngine engine = (MuzeiWallpaperService.ArtEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getBooleanExtra("active", false)));
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        HostApps.send(new Intent(Intent.ACTION_SCREEN_OFF));
        int locked = engine.host.frame.getPixel(1, 1);
        assertTrue(Color.red(locked) > 0 && Color.red(locked) < 0x80);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        HostApps.send(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(Color.RED, engine.host.frame.getPixel(1, 1));
    }
}

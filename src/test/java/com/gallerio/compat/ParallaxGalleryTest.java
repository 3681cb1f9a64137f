/*
 * Tests for ParallaxWallpaperActivity. The setup serves resources on a local port and stores two
 * values in the DeviceUtils preferences: the parallax list URL and a JSON array of the user's
 * wallpapers. It then builds the activity and settles. The tests cover the two tabs, the user's
 * tab following a preference change, the sort popup, the mesh-folder picker behind the storage
 * permission, the rate-dialog broadcast and the toolbar's insets. names reads a page as a flat
 * group of TextViews. tap clicks a view by its text and then settles.
 */
package com.gallerio.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import storage.ImageSources;
import util.DeviceUtils;

/** The parallax gallery, with its list served by this machine. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxGalleryTest {

    private HttpServer server;
    private ParallaxWallpaperActivity gallery;

    @Before
    public void openTheGallery() throws Exception {
        server = HostApps.serveResources();
        // Both values are committed before the activity is built, so its first load uses them.
        DeviceUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("guide_wallpaper_cfg_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/wp/guide/parallax.txt")
                .putString("pref_mine_wallpaper_data", "[{\"name\":\"Forest\"},{\"name\":\"Colorful Wallpaper\"}]").commit();
        gallery = Robolectric.buildActivity(ParallaxWallpaperActivity.class).setup().get();
        // Settling lets the download and both lists finish before any test reads a page.
        HostApps.settle();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private void tap(String word) throws Exception {
        HostApps.find(gallery.getWindow().getDecorView(), word).performClick();
        HostApps.settle();
    }

    /**
     * This assumes the fragment's root is a ViewGroup whose direct children are all TextViews. Any
     * other child would fail the cast.
     */
    private static List<String> names(WallpaperListFragment page) {
        List<String> names = new ArrayList<>();
        ViewGroup list = (ViewGroup) page.getView();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void theTabsSwitchBetweenTheParallaxAndTheUsersWallpapers() throws Exception {
        // Aurora, Nebula, Forest is the served, unsorted order. The sort test compares against it.
        assertEquals(List.of("Aurora", "Nebula", "Forest"), names(gallery.parallaxFragment));
        assertEquals(List.of("Forest", "Colorful Wallpaper"), names(gallery.mineFragment));
        tap("Mine");
        assertEquals(1, gallery.viewPager.getCurrentItem());
        assertTrue(gallery.bottomTabView.tabs.get(1).isSelected());
        tap("Parallax");
        assertEquals(0, gallery.viewPager.getCurrentItem());
    }

    @Test
    public void theUsersTabFollowsTheirStoredWallpapers() throws Exception {
        // Only the preference changes here. The Mine tab picks up the new array once queued work
        // has run, with no tap.
        DeviceUtils.getPrefs(gallery).edit().putString("pref_mine_wallpaper_data",
                "[{\"name\":\"Nebula\"},{\"name\":\"Black Wallpaper\"}]").commit();
        HostApps.settle();
        assertEquals(List.of("Nebula", "Black Wallpaper"), names(gallery.mineFragment));
    }

    private void sortBy(String option) throws Exception {
        tap("sort");
        // The sort menu is a PopupWindow, found as the latest popup on the application's shadow.
        PopupWindow popup = shadowOf(gallery.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option.equals("latest") ? R.id.sort_latest : R.id.sort_liked).performClick();
        // Picking an option closes the popup before the list is sorted again.
        assertFalse(popup.isShowing());
        HostApps.settle();
    }

    @Test
    public void theSortPutsTheLatestOrTheMostLikedFirst() throws Exception {
        sortBy("latest");
        // "latest" gives Nebula, Forest, Aurora and "liked" gives Aurora, Forest, Nebula. Both
        // differ from the served order, so each sort is seen to take effect.
        assertEquals(List.of("Nebula", "Forest", "Aurora"), names(gallery.parallaxFragment));
        sortBy("liked");
        assertEquals(List.of("Aurora", "Forest", "Nebula"), names(gallery.parallaxFragment));
    }

    /** A documents provider holding one folder, "Mesh". */
    public static class MeshFolders extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row built from the requested projection. The MIME column
            // holds the directory type and every other column holds "Mesh", so the folder's name
            // and id both read as "Mesh".
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object> row = new ArrayList<>();
            for (String column : projection) {
                row.add(column.equals(DocumentsContract.Document.COLUMN_MIME_TYPE) ? DocumentsContract.Document.MIME_TYPE_DIR : "Mesh");
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aMeshFolderIsPickedAfterTheStoragePermissionWhichReloads() throws Exception {
        // The stored guide config file is removed before the permission flow, so the reload
        // checked below cannot rest on a file left from setup.
        new File(ImageSources.getFilesRoot(gallery), "guide_wallpaper_cfg").delete();
        tap("pick_mesh");
        // Without the storage permission, the first tap only requests it, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        shadowOf(gallery).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not call back on its own, so the test grants the permission and calls
        // onRequestPermissionsResult itself.
        gallery.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant restarts the parallax load. The state reads 0 right after the callback and 2
        // once queued work has run.
        assertEquals(0, gallery.parallaxFragment.loadState);
        HostApps.settle();
        assertEquals(2, gallery.parallaxFragment.loadState);

        // Now that the permission is held, the same tap opens the folder tree picker.
        tap("pick_mesh");
        ShadowActivity.IntentForResult picker = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The provider is registered under "mesh.folders" before the result arrives. The
        // activity's lookup of the tree URI then reaches MeshFolders and reads the name "Mesh".
        Robolectric.setupContentProvider(MeshFolders.class, "mesh.folders");
        shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("mesh.folders", "Mesh")));
        assertEquals("Mesh", PreferenceManager.getDefaultSharedPreferences(gallery).getString("test_3d_mesh_name", null));
    }

    @Test
    public void theRateBroadcastShowsTheRateDialogWhichLaterCloses() throws Exception {
        // The broadcast is limited to the app's own package.
        HostApps.send(new Intent("action_show_rate_dialog").setPackage(gallery.getPackageName()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.rate).isShown());
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theToolbarKeepsBelowTheStatusBarAndItsUpButtonGoesBack() throws Exception {
        // A stable top inset of 48 is given to the toolbar, and the toolbar is expected to turn it
        // into a 48 top margin.
        ViewCompat.dispatchApplyWindowInsets(gallery.findViewById(R.id.toolbar), new WindowInsetsCompat.Builder()
                .setStableInsets(Insets.of(0, 48, 0, 0)).build());
        assertEquals(48, ((ViewGroup.MarginLayoutParams) gallery.findViewById(R.id.toolbar).getLayoutParams()).topMargin);
        // The Up button has no text, so it is found by appcompat's content description string.
        tap(gallery.getString(androidx.appcompat.R.string.abc_action_bar_up_description));
        assertTrue(gallery.isFinishing());
    }
}

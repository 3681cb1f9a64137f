/*
 * These tests send broadcasts to a running launcher and check what its receiver changes. The
 * changes covered are theme preferences and wallpaper, edited icon titles and images in the
 * favorites table, drawer and custom icon store, the notification listener rebind, the darker
 * overlay, and the home screen after the setup wizard. Each test starts the launcher through
 * HostApps and sends one or more intents with send, which idles background work. It then reads
 * default preferences, provider rows or views. The theme test leaves the static restart flag set,
 * and the @After method clears it.
 */
package com.a13.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import com.a13.launcher.widget.custom.ComposeClockWeatherWidget;

import customicon.CustomIconStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The broadcasts that the running launcher's receiver handles. */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {

    private Launcher launcher;

    private void start() throws Exception {
        launcher = HostApps.startLauncher();
    }

    private void send(Intent intent) throws Exception {
        HostApps.send(intent);
    }

    /**
     * Built from the launcher's context, so a test must call start() first.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(launcher);
    }

    @After
    public void noRestartPending() {
        // mNeedRestart is static and the gradient theme test leaves it true; clearing it keeps
        // that state out of the tests that run afterwards.
        Launcher.mNeedRestart = false;
    }

    private Cursor row(long id) {
        // moveToFirst puts the cursor on the item's single row; the caller closes it, as the tests
        // do with try-with-resources.
        Cursor c = launcher.getContentResolver().query(LauncherSettings$Favorites.getContentUri(id), null, null, null, null);
        c.moveToFirst();
        return c;
    }

    /**
     * Matches drawer apps by component; null means the app is not in the drawer.
     */
    private CharSequence drawerTitle(ComponentName cn) {
        for (AppInfo app : launcher.mAppsView.mApps.getApps()) {
            if (app.componentName.equals(cn)) {
                return app.title;
            }
        }
        return null;
    }

    /**
     * A custom clock widget at id 7 is placed before start so the theme can retype it. The apply
     * broadcast with a package ending in _2 must set icon shape, dock shape, the clock style for
     * widget 7, wallpaper name and adapter id 2. It must also store the package without that
     * suffix, store the file and theme names, and request a restart.
     */
    @Test
    public void gradientThemeSetsDockClockWallpaperAdapterAndCollapsedPackage() throws Exception {
        ContentValues clock = new ContentValues();
        clock.put(LauncherSettings$Favorites.ITEM_TYPE, LauncherSettings$Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        clock.put(LauncherSettings$Favorites.APPWIDGET_ID, 7);
        clock.put(LauncherSettings$Favorites.APPWIDGET_PROVIDER,
                new ComponentName("com.launcher.android13", ComposeClockWeatherWidget.class.getName()).flattenToString());
        clock.put(LauncherSettings$Favorites.SCREEN, 1);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getContentResolver().insert(LauncherSettings$Favorites.CONTENT_URI, clock);
        start();

        send(new Intent("com.launcher.android13.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")
                .putExtra("EXTRA_THEME_NAME", "Orange").putExtra("EXTRA_THEME_FILE_NAME", "orange.zip"));

        assertEquals("Use system default", prefs().getString("pref_override_icon_shape", null));
        assertEquals(1, prefs().getInt("ui_dock_background_shape", 0));
        assertEquals("compose_clock_4", prefs().getString("widget_type_7", null));
        assertEquals("Orange Wallpaper", prefs().getString("pref_live_wallpaper_name", null));
        assertEquals(2, prefs().getInt("pref_icon_adapter_id", 0));
        assertEquals("com.oro.launcher.wallpaper_adapter_gradient_samsung", prefs().getString("theme_package_name", null));
        assertEquals("orange.zip", prefs().getString("theme_file_name", null));
        assertEquals("Orange", prefs().getString("pref_theme_app_name", null));
        assertTrue(Launcher.mNeedRestart);
    }

    /**
     * Adapter id 4 is stored and a system wallpaper is set, its id above 0; getBroadcastIntents
     * records every broadcast the app sent, so index 0 is this test's apply intent and index 1
     * must be the finish notice.
     */
    @Test
    public void plainAdapterThemeSetsItsWallpaperAndTellsTheStoreItIsDone() throws Exception {
        start();
        send(new Intent("com.launcher.android13.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "com.oro.launcher.wallpaper_adapter_samsung"));

        assertEquals(4, prefs().getInt("pref_icon_adapter_id", 0));
        assertTrue(WallpaperManager.getInstance(launcher).getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertEquals("com.launcher.android13_THEME_APPLY_FINISH_ACTION",
                shadowOf(launcher.getApplication()).getBroadcastIntents().get(1).getAction());
    }

    /**
     * An edit with isApplyInDrawer renames the home icon and the drawer entry, and stores an icon
     * blob with itemType 1 and appWidgetId 0. It also writes a custom icon file and the new title
     * under the icon key in change_icon. A reset with isReset restores itemType 0 and appWidgetId
     * -1 and removes both the file and the key.
     */
    @Test
    public void editedIconShowsOnHomeAndInDrawerAndResetRestoresTheItem() throws Exception {
        ComponentName mail = HostApps.install("com.example.mail", "Mail");
        start();
        BubbleTextView icon = (BubbleTextView) HostApps.find(launcher.mWorkspace, "Mail");
        long id = ((ShortcutInfo) icon.getTag()).id;
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

        send(new Intent("_editinfo_action").putExtra("icon_id", id).putExtra("icon_title", "Post")
                .putExtra("icon_bitmap", bitmap).putExtra("isApplyInDrawer", true).putExtra("component_name", mail));
        assertEquals("Post", icon.getText().toString());
        try (Cursor c = row(id)) {
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
            assertNotNull(c.getBlob(c.getColumnIndexOrThrow("icon")));
        }
        assertEquals("Post", drawerTitle(mail));
        String key = CustomIconStore.getIconKey("com.example.mail", mail.getClassName());
        assertTrue(CustomIconStore.getIconFile("com.example.mail", key).exists());
        assertEquals("Post", launcher.getSharedPreferences("change_icon", 0).getString(key, null));

        send(new Intent("_editinfo_action").putExtra("icon_id", id).putExtra("icon_title", "Mail")
                .putExtra("icon_bitmap", bitmap).putExtra("isReset", true).putExtra("component_name", mail));
        try (Cursor c = row(id)) {
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("itemType")));
            assertEquals(-1, c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
        }
        assertFalse(CustomIconStore.getIconFile("com.example.mail", key).exists());
        assertFalse(launcher.getSharedPreferences("change_icon", 0).contains(key));
    }

    /**
     * Without icon_id the edit reaches only the drawer: its entry becomes Post while the home icon
     * still reads Mail.
     */
    @Test
    public void drawerOnlyEditRenamesTheDrawerEntry() throws Exception {
        ComponentName mail = HostApps.install("com.example.mail", "Mail");
        start();
        send(new Intent("_editinfo_action").putExtra("icon_title", "Post")
                .putExtra("icon_bitmap", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)).putExtra("component_name", mail));
        assertEquals("Post", drawerTitle(mail));
        assertEquals("Mail", ((BubbleTextView) HostApps.find(launcher.mWorkspace, "Mail")).getText().toString());
    }

    /**
     * The register action must ask for exactly one rebind of the notification listener.
     */
    @Test
    public void notificationListenerRegistration() throws Exception {
        start();
        send(new Intent("com.launcher.android13.action_register_notification_listener"));
        assertEquals(1, ShadowNotificationListenerService.getRebindRequestCount());
    }

    /**
     * The broadcast carries no value; the receiver reads the enable preference, so VISIBLE follows
     * true and GONE follows false.
     */
    @Test
    public void darkerOverlayFollowsItsPreference() throws Exception {
        start();
        prefs().edit().putBoolean("pref_desktop_darker_overlay_enable", true).commit();
        send(new Intent("action_change_desktop_darker_overlay_opacity"));
        assertEquals(View.VISIBLE, launcher.findViewById(com.launcher.android13.R.id.desktop_darker_overlay).getVisibility());
        prefs().edit().putBoolean("pref_desktop_darker_overlay_enable", false).commit();
        send(new Intent("action_change_desktop_darker_overlay_opacity"));
        assertEquals(View.GONE, launcher.findViewById(com.launcher.android13.R.id.desktop_darker_overlay).getVisibility());
    }

    /**
     * quick_setting_destroy brings the hidden drag layer back only when pref_first_run_welcome is
     * false; while the preference is true, the layer stays gone.
     */
    @Test
    public void homeScreenComesBackWhenTheWizardClosesAfterTheFirstRun() throws Exception {
        start();
        launcher.mDragLayer.setVisibility(View.GONE);
        prefs().edit().putBoolean("pref_first_run_welcome", true).commit();
        send(new Intent("quick_setting_destroy"));
        assertEquals(View.GONE, launcher.mDragLayer.getVisibility());
        prefs().edit().putBoolean("pref_first_run_welcome", false).commit();
        send(new Intent("quick_setting_destroy"));
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());
    }
}

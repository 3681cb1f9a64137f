/*
 * These Robolectric tests run the launcher on favorites rows inserted before start and on package
 * broadcasts. They cover restore progress, pending widgets, new-app icons, first-run placeholders,
 * the missing-app dialog and the removal of stale rows. Rows go in through the favorites content
 * provider before start() so that the model loads them. Later changes arrive as PACKAGE_ADDED
 * broadcasts sent through HostApps.send, which idles background work before any assertion. rows()
 * counts what the provider holds afterwards, so the tests check both the views and the stored
 * table.
 */
package com.a13.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.a13.launcher.graphics.PreloadIconDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's own jobs beside its receiver. */
@RunWith(RobolectricTestRunner.class)
public class LauncherCoreTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    private void start() throws Exception {
        launcher = HostApps.startLauncher();
    }

    private void send(Intent intent) throws Exception {
        HostApps.send(intent);
    }

    /**
     * The package: Uri carries the package name in the same form the system's PACKAGE_ADDED
     * broadcast uses.
     */
    private void packageAdded(String packageName) throws Exception {
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    }

    private void insert(ContentValues values) {
        app.getContentResolver().insert(LauncherSettings$Favorites.CONTENT_URI, values);
    }

    /**
     * Builds a row for a MAIN intent on packageName/.MainActivity on screen 3; restored 1 marks an
     * app still awaiting restore, and 0 marks an ordinary item.
     */
    private ContentValues shortcutRow(String packageName, String title, int restored) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings$Favorites.TITLE, title);
        values.put(LauncherSettings$Favorites.INTENT, new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(packageName, packageName + ".MainActivity")).toUri(0));
        values.put(LauncherSettings$Favorites.SCREEN, 3);
        values.put(LauncherSettings$Favorites.RESTORED, restored);
        return values;
    }

    private int rows(String selection, String[] args) {
        // selection and args go straight into the provider query; try-with-resources closes the
        // cursor once it is counted.
        try (Cursor c = app.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, null, selection, args, null)) {
            return c.getCount();
        }
    }

    /**
     * The homekey reason on CLOSE_SYSTEM_DIALOGS must close a side menu opened just before.
     */
    @Test
    public void homeKeyClosesTheOpenSideMenu() throws Exception {
        start();
        launcher.getSlidingMenu().showMenu(true);
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
    }

    /**
     * A restored row for an app not yet installed gets a preload icon. A session at 0.5 shows as
     * progress 50, and once the app is installed and added, the icon becomes a bitmap and no row
     * keeps restored=1.
     */
    @Test
    public void restoringAppShowsInstallProgressUntilItIsInstalled() throws Exception {
        insert(shortcutRow("com.example.game", "Game", 1));
        start();
        BubbleTextView icon = (BubbleTextView) HostApps.find(launcher.mWorkspace, "Game");
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.example.game");
        int session = installer.createSession(params);
        shadowOf(installer).setSessionProgress(session, 0.5f);
        HostApps.idle();
        assertTrue(((PreloadIconDrawable) Workspace.getTextViewIcon(icon)).hasNotCompleted());
        assertEquals(50, ((ShortcutInfo) icon.getTag()).getInstallProgress());

        HostApps.install("com.example.game", "Game");
        packageAdded("com.example.game");
        assertTrue(Workspace.getTextViewIcon(icon) instanceof BitmapDrawable);
        assertEquals(0, rows("restored=1", null));
    }

    /**
     * A widget row whose provider is absent shows a pending view labelled "Installing 0%". After
     * the provider is bound to id 5 and its package is added, progress reads 100, no pending view
     * remains, and an AppWidgetHostView holds the same info object, compared by identity.
     */
    @Test
    public void restoredWidgetIsMarkedInstalledThenBoundWhenItsProviderComes() throws Exception {
        ComponentName provider = new ComponentName("com.example.weather", "com.example.weather.WeatherProvider");
        ContentValues widget = new ContentValues();
        widget.put(LauncherSettings$Favorites.ITEM_TYPE, LauncherSettings$Favorites.ITEM_TYPE_APPWIDGET);
        widget.put(LauncherSettings$Favorites.APPWIDGET_ID, 5);
        widget.put(LauncherSettings$Favorites.APPWIDGET_PROVIDER, provider.flattenToString());
        widget.put(LauncherSettings$Favorites.SCREEN, 2);
        insert(widget);
        start();
        // get(0) relies on this being the only app widget in the model.
        LauncherAppWidgetInfo info = LauncherModel.sBgDataModel.appWidgets.get(0);
        assertTrue(HostApps.find(launcher.mWorkspace, "Installing 0%") instanceof PendingAppWidgetHostView);

        AppWidgetProviderInfo providerInfo = new AppWidgetProviderInfo();
        providerInfo.provider = provider;
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, providerInfo);
        packageAdded("com.example.weather");
        assertEquals(100, info.installProgress);
        boolean bound = false;
        for (int i = 0; i < launcher.mWorkspace.getChildCount(); i++) {
            View child = launcher.mWorkspace.getChildAt(i);
            assertFalse(child instanceof PendingAppWidgetHostView);
            bound |= child instanceof AppWidgetHostView && child.getTag() == info;
        }
        assertTrue(bound);
    }

    @Test
    public void newlyInstalledAppGetsAHomeIcon() throws Exception {
        start();
        HostApps.install("com.example.maps", "Maps");
        packageAdded("com.example.maps");
        assertNotNull(HostApps.find(launcher.mWorkspace, "Maps"));
        assertEquals(1, rows("title=?", new String[]{"Maps"}));
    }

    /**
     * An app answering ACTION_DIAL fills the first home slot as Phone at cellX 0; the test expects
     * two favorites rows titled Phone.
     */
    @Test
    public void firstStartFillsThePlaceholderRowWithCommonApps() throws Exception {
        ComponentName phone = HostApps.install("com.example.phone", "Phone");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(phone, new IntentFilter(Intent.ACTION_DIAL));
        start();
        BubbleTextView first = (BubbleTextView) launcher.mWorkspace.getChildAt(0);
        assertEquals("Phone", first.getText().toString());
        assertEquals(0, ((ShortcutInfo) first.getTag()).cellX);
        assertEquals(2, rows("title=?", new String[]{"Phone"}));
    }

    /**
     * With checkActivities(true), Robolectric throws when a started intent resolves to nothing, so
     * tapping Game reaches the missing-app path; the positive button must raise the static click
     * count by one and dismiss the dialog.
     */
    @Test
    public void tappingAnIconWhoseAppIsMissingShowsADialogWhoseButtonsAreCounted() throws Exception {
        insert(shortcutRow("com.example.game", "Game", 1));
        start();
        shadowOf(launcher.getApplication()).checkActivities(true);
        int before = Launcher.getDialogClickCount();
        HostApps.find(launcher.mWorkspace, "Game").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HostApps.idle();
        assertEquals(before + 1, Launcher.getDialogClickCount());
        assertFalse(dialog.isShowing());
    }

    /**
     * On start, a row with restored 0 whose app is not installed is deleted, while a restored row
     * for an equally absent app stays.
     */
    @Test
    public void deferredTaskDropsRowsOfAppsThatAreGone() throws Exception {
        insert(shortcutRow("com.example.old", "Old", 0));
        insert(shortcutRow("com.example.game", "Game", 1));
        start();
        assertEquals(0, rows("title=?", new String[]{"Old"}));
        assertEquals(1, rows("title=?", new String[]{"Game"}));
    }
}

/*
 * Tests of the launcher's sidebar. openSidebar installs two apps, starts the launcher and opens
 * the sliding menu through its handle. The tests then use the battery, calculator, ringer and
 * storage tools, the eye-protection time screen and the app list. Utilities.IS_RR_LAUNCHER is a
 * static flag that one test sets, so the @After method sets it back to false. tap clicks a view by
 * its text under a given root and then settles.
 */
package com.launcher.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.a13.launcher.Utilities;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.launcher.android13.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The launcher's sidebar, its tools and its screens. */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void parallaxVariant() {
        // The static flag outlives each test in the same JVM. Without this reset, later tests
        // would run with the sorted list.
        Utilities.IS_RR_LAUNCHER = false;
    }

    private View openSidebar() throws Exception {
        HostApps.install("com.example.mail", "Mail");
        HostApps.install("com.example.clock", "Clock");
        launcher = HostApps.startLauncher();
        // "Tools" is looked up only inside the handle view, so a "Tools" label elsewhere cannot be
        // clicked by mistake.
        tap(launcher.findViewById(R.id.sidebar_handle), "Tools");
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        return launcher.getSlidingMenu();
    }

    private static void tap(View root, String word) throws Exception {
        HostApps.find(root, word).performClick();
        HostApps.settle();
    }

    private static String labels(ViewGroup list) {
        // Every label gets a comma after it, so the expected strings end with ",".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append(',');
        }
        return text.toString();
    }

    @Test
    public void batteryOpensItsUsageAndHomeClosesTheSidebar() throws Exception {
        tap(openSidebar(), "Battery usage");
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).getNextStartedActivity().getAction());
        // A close-system-dialogs broadcast with reason "recentapps" leaves the menu open. Reason
        // "homekey" closes it.
        HostApps.send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        HostApps.send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void toolsOpenTheCalculatorSwitchTheRingerAndShowStorage() throws Exception {
        View sidebar = openSidebar();
        tap(sidebar, "Calculator");
        // The calculator is opened through a selector with the APP_CALCULATOR category rather than
        // by naming an app.
        assertTrue(shadowOf(app).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
        tap(sidebar, "Ring mode");
        // One tap on Ring mode leaves the ringer in vibrate mode.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, app.getSystemService(AudioManager.class).getRingerMode());
        tap(sidebar, "Storage");
        StorageManageActivity storage = Robolectric.buildActivity(StorageManageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        HostApps.settle();
        // The storage summary must contain " free of ", and the app list's loading view must be
        // gone once settled.
        assertTrue(((TextView) storage.findViewById(R.id.storage_summary)).getText().toString().contains(" free of "));
        assertEquals(View.GONE, storage.findViewById(R.id.storage_apps_loading).getVisibility());
        tap(storage.findViewById(R.id.storage_apps), "Mail");
        // Tapping an app row opens that app's system details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(storage).getNextStartedActivity().getAction());
    }

    @Test
    public void eyeProtectionTimeIsPickedSavedAndShownInTheSidebar() throws Exception {
        View sidebar = openSidebar();
        // The sidebar row shows the current time, 22:00 here.
        tap(sidebar, "Eye protection 22:00");
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        tap(eye.findViewById(R.id.eye_protection_time), "Eye protection turns on at 22:00");
        // Without the overlay permission, the time row opens the overlay settings instead of the
        // picker.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(eye).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        tap(eye.findViewById(R.id.eye_protection_time), "Eye protection turns on at 22:00");
        // Once overlays are allowed, the picker opens under the tag "time_set", starting at hour
        // 22.
        MaterialTimePicker picker = (MaterialTimePicker) eye.getSupportFragmentManager().findFragmentByTag("time_set");
        assertEquals(22, picker.getHour());
        picker.setHour(7);
        picker.setMinute(5);
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        HostApps.settle();
        // The time is stored as hour:minute without padding, "7:5", while both screens show
        // "07:05".
        assertEquals("7:5", PreferenceManager.getDefaultSharedPreferences(eye).getString("pref_eye_protection_time", null));
        assertNotNull(HostApps.find(eye.getWindow().getDecorView(), "Eye protection turns on at 07:05"));
        assertNotNull(HostApps.find(sidebar, "Eye protection 07:05"));
    }

    @Test
    public void appListRefreshesAfterAnInstallSortedOnRrBuilds() throws Exception {
        Utilities.IS_RR_LAUNCHER = true;
        ViewGroup apps = openSidebar().findViewById(R.id.sidebar_apps);
        // With the flag set, the list is alphabetical and includes the launcher itself. After the
        // new install and the "action_update_sidebar" broadcast, Atlas sorts first.
        assertEquals("Clock,Launcher,Mail,", labels(apps));
        HostApps.install("com.example.atlas", "Atlas");
        HostApps.send(new Intent("action_update_sidebar"));
        HostApps.settle();
        assertEquals("Atlas,Clock,Launcher,Mail,", labels(apps));
    }
}

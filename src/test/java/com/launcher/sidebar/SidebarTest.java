package com.launcher.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The launcher's sidebar, its tools and its screens (A10.01 to A10.04). */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    @After
    public void parallaxVariant() {
        Utilities.IS_RR_LAUNCHER = false;
    }

    private View openSidebar() throws Exception {
        HostApps.install("com.example.mail", "Mail");
        HostApps.install("com.example.clock", "Clock");
        HostApps.install("com.example.camera", "Camera");
        launcher = HostApps.startLauncher();
        launcher.findViewById(R.id.sidebar_handle).performClick();
        HostApps.settle();
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        return launcher.getSlidingMenu();
    }

    private void tap(View root, String word) throws Exception {
        HostApps.find(root, word).performClick();
        HostApps.settle();
    }

    private static String labels(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append(',');
        }
        return text.toString();
    }

    @Test // A10.01
    public void batteryOpensItsUsageAndHomeClosesTheSidebar() throws Exception {
        View sidebar = openSidebar();
        tap(sidebar, "Battery usage");
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).getNextStartedActivity().getAction());
        HostApps.send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        HostApps.send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test // A10.02
    public void toolsOpenTheCalculatorSwitchTheRingerAndShowStorage() throws Exception {
        View sidebar = openSidebar();
        tap(sidebar, "Calculator");
        assertTrue(shadowOf(app).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
        tap(sidebar, "Ring mode");
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) app.getSystemService(AudioManager.class)).getRingerMode());
        tap(sidebar, "Storage");
        Intent storage = shadowOf(app).getNextStartedActivity();
        assertEquals(StorageManageActivity.class.getName(), storage.getComponent().getClassName());

        StorageManageActivity screen = Robolectric.buildActivity(StorageManageActivity.class, storage).setup().get();
        HostApps.settle();
        assertTrue(((TextView) screen.findViewById(R.id.storage_summary)).getText().toString().contains(" free of "));
        assertEquals(View.GONE, screen.findViewById(R.id.storage_apps_loading).getVisibility());
        tap(screen.findViewById(R.id.storage_apps), "Mail");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test // A10.03
    public void eyeProtectionTimeIsPickedSavedAndShownInTheSidebar() throws Exception {
        View sidebar = openSidebar();
        tap(sidebar, "Eye protection 22:00");
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        eye.findViewById(R.id.eye_protection_time).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(eye).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        eye.findViewById(R.id.eye_protection_time).performClick();
        HostApps.settle();
        MaterialTimePicker picker = (MaterialTimePicker) eye.getSupportFragmentManager().findFragmentByTag("time_set");
        assertEquals(22, picker.getHour());
        picker.setHour(7);
        picker.setMinute(5);
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        HostApps.settle();
        assertEquals("7:5", PreferenceManager.getDefaultSharedPreferences(eye).getString("pref_eye_protection_time", null));
        assertEquals("07:05", ((TextView) eye.findViewById(R.id.eye_protection_time)).getText().toString());
        assertTrue(HostApps.find(sidebar, "Eye protection 07:05") != null);
    }

    @Test // A10.04
    public void appListRefreshesAfterAnInstallSortedOnRrBuilds() throws Exception {
        Utilities.IS_RR_LAUNCHER = true;
        RecyclerView apps = openSidebar().findViewById(R.id.sidebar_apps);
        assertEquals("Camera,Clock,Launcher,Mail,", labels(apps));
        HostApps.install("com.example.atlas", "Atlas");
        HostApps.send(new Intent("action_update_sidebar"));
        HostApps.settle();
        assertEquals("Atlas,Camera,Clock,Launcher,Mail,", labels(apps));
    }
}

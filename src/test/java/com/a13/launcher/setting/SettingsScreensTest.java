/*
 * Drives the settings activity and the screens it opens under Robolectric. Views are found by a
 * word through HostApps.find, and HostApps.settle runs after each open and each tap so that
 * pending work finishes before the checks. Each test checks what a screen leaves behind: default
 * shared preferences, the activity result and its intent, toasts, finishing, or the icon bitmaps
 * and usage ring it draws. The apps a screen lists are installed first with HostApps.install.
 */
package com.a13.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.a13.launcher.HostApps;
import com.example.application.usetime.View.AnnularView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.launcher.android13.R;
import com.launcher.select.activities.ChoseAppsActivity;
import com.launcher.select.activities.SelectAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

import rounded.corners.roundcorner.CornerStyleActivity;

/** The settings screen and the screens it opens: icon shape, screen corners, app choosers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same default store the screens write to, so the assertions read exactly what was
     * saved.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // setup takes the activity through create, start and resume, so its views exist before any
        // tap.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        HostApps.settle();
        return activity;
    }

    private static void tap(Activity activity, String word) throws Exception {
        // The tests pass both shown labels such as "Mail" and id-like words such as "shape_row" or
        // "ok". The matched view is clicked as a tap would.
        HostApps.find(activity.getWindow().getDecorView(), word).performClick();
        HostApps.settle();
    }

    @Test
    public void theShapeSwitchReshapesTheIconsAndCloseCloses() throws Exception {
        HostApps.install("com.example.mail", "Mail");
        IconShapeSettingActivity shape = open(IconShapeSettingActivity.class, null);
        // The switch must start unchecked on a fresh run.
        assertFalse(shape.binding.shapeToggle.isChecked());
        // The first app's icon is kept before the tap so that the icon after the tap can be
        // compared with it by identity.
        Bitmap plain = IconShapeSettingActivity.apps.get(0).icon;
        tap(shape, "shape_row");
        assertTrue(shape.binding.shapeToggle.isChecked());
        assertEquals("Circle", prefs.getString("pref_override_icon_shape", null));
        Bitmap round = IconShapeSettingActivity.apps.get(0).icon;
        assertNotSame(plain, round);
        // assertNotSame needs a new Bitmap object, not the old one edited. The pixel's alpha is
        // its top byte, found with >>> 24: 0xFF123456 gives 255, while a clear pixel gives 0. So
        // the top-left corner must be fully transparent after shaping.
        assertEquals(0, round.getPixel(0, 0) >>> 24);
        tap(shape, "close");
        assertTrue(shape.isFinishing());
    }

    @Test
    public void theChosenCornerStyleIsSaved() throws Exception {
        CornerStyleActivity corners = open(CornerStyleActivity.class, null);
        tap(corners, "Large");
        tap(corners, "save");
        // The Large style is saved as the int 3, not as its label.
        assertEquals(3, prefs.getInt("pref_style_selected", 0));
        assertTrue(corners.isFinishing());
    }

    @Test
    public void theChoosersCountAndReturnTheTickedAppsOrNothing() throws Exception {
        ComponentName mail = HostApps.install("com.example.mail", "Mail");
        HostApps.install("com.example.camera", "Camera");
        // min_count 2 makes ok refuse to finish until two apps are ticked. The title extra is the
        // prefix of the counter shown in titleView.
        SelectAppsActivity select = open(SelectAppsActivity.class, new Intent().putExtra("title", "Dock").putExtra("min_count", 2));
        tap(select, "Mail");
        // After one tick the title reads as the title extra, followed by the ticked count over 3.
        assertEquals("Dock (1/3)", select.titleView.getText().toString());
        tap(select, "ok");
        // With only one tick, ok shows a toast naming the minimum and leaves the screen open.
        assertEquals("Please select at least 2 apps", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        tap(select, "Camera");
        tap(select, "ok");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // extra_selected carries one string per ticked app, which is two here.
        assertEquals(2, shadowOf(select).getResultIntent().getStringArrayListExtra("extra_selected").size());
        // A second screen is opened with no intent extras, and cancel must set RESULT_CANCELED.
        select = open(SelectAppsActivity.class, null);
        tap(select, "cancel");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());

        ChoseAppsActivity chose = open(ChoseAppsActivity.class, null);
        tap(chose, "Mail");
        tap(chose, "ok");
        // ChoseAppsActivity returns the ticked apps as ComponentName parcelables under
        // intent_key_apps, here only Mail's.
        assertEquals(List.of(mail), shadowOf(chose).getResultIntent().getParcelableArrayListExtra("intent_key_apps"));
        chose = open(ChoseAppsActivity.class, null);
        tap(chose, "cancel");
        assertTrue(chose.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chose).getResultCode());
    }

    @Test
    public void aSettingsSwitchSavesWhatItShows() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, null);
        // The switch found here must be the one bound to pref_desktop_darker_overlay_enable. One
        // click must both save true and show the switch as checked.
        CompoundButton widget = (CompoundButton) HostApps.find(settings.getWindow().getDecorView(), "switchWidget");
        widget.performClick();
        assertTrue(prefs.getBoolean("pref_desktop_darker_overlay_enable", false));
        assertTrue(widget.isChecked());
    }

    @Test
    public void theUsageRingAnimatesToTheDaysScreenTime() throws Exception {
        // Adds one daily usage record for com.example.mail that spans all time, with 6 hours in
        // the foreground: 6 * 3,600,000 ms = 21,600,000 ms.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.mail")
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).setTotalTimeInForeground(6 * 3600_000L).build());
        AnnularView ring = open(SettingsActivity.class, null).findViewById(R.id.usage_ring);
        // The ring animates, so the test polls up to 200 times at 10 ms each, about 2 s, until
        // progress reaches 25.
        for (int i = 0; i < 200 && ring.progress < 25; i++) {
            Thread.sleep(10);
        }
        // With the 6 hours above, the ring's maxValue and its settled progress must both be 25.
        assertEquals(25, ring.maxValue);
        assertEquals(25, ring.progress);
    }
}

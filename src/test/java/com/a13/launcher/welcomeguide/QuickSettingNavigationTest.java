/*
 * Checks how the quick setting wizard moves between its steps and what Apply does, in the parallax
 * variant and in the RR variant chosen by static flags in Utilities. Each test opens the wizard
 * with extra_from_new_user set and taps the left and right buttons by id. It reads the fragment in
 * quick_setting_content and the button labels after each tap. After each test the flags and
 * sComposeClockWidgetId are put back to the parallax setup, so a test that switches variant does
 * not affect the next one.
 */
package com.a13.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.a13.launcher.Utilities;
import com.launcher.android13.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingNavigationTest {

    @After
    public void parallaxVariant() {
        // JUnit runs this even when an assertion fails partway through. The other tests expect
        // parallax on, RR off and a widget id of -1.
        Utilities.IS_PARALLAX_LAUNCHER = true;
        Utilities.IS_RR_LAUNCHER = false;
        QuickSettingActivity.sComposeClockWidgetId = -1;
    }

    private QuickSettingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickSettingActivity.class)
                .putExtra("extra_from_new_user", true);
        QuickSettingActivity activity = Robolectric.buildActivity(QuickSettingActivity.class, intent).setup().get();
        HostApps.settle();
        return activity;
    }

    private static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        HostApps.settle();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A button that is not visible reads as an empty string. So "" in an assertion means the
        // button is not shown, not that its label is blank.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    private static Object step(QuickSettingActivity activity) {
        // The current step is whatever fragment sits in the quick_setting_content container, or
        // null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.quick_setting_content);
    }

    @Test
    public void nextPreviousAndApplyMoveThroughTheSteps() throws Exception {
        QuickSettingActivity activity = open();
        assertTrue(step(activity) instanceof FunctionFragment);
        // On the first step the left button is hidden, so there is no Previous.
        assertEquals("", text(activity, R.id.left_btn));
        assertEquals("Next", text(activity, R.id.right_btn));

        tap(activity, R.id.right_btn);
        Object wallpaperStep = step(activity);
        assertTrue(wallpaperStep instanceof WallpaperSelectFragment);
        assertEquals("Previous", text(activity, R.id.left_btn));
        // In the parallax variant the wallpaper step is the last step, so its right button reads
        // Apply and finishes the wizard.
        assertEquals("Apply", text(activity, R.id.right_btn));

        tap(activity, R.id.left_btn);
        assertTrue(step(activity) instanceof FunctionFragment);
        assertEquals("", text(activity, R.id.left_btn));

        tap(activity, R.id.right_btn);
        // Fragment equality is identity, so going back and then forward again must return the same
        // fragment instance rather than a rebuilt one.
        assertEquals(wallpaperStep, step(activity));
        tap(activity, R.id.right_btn);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void rrThemeStepAppliesTheChosenLook() throws Exception {
        // Switches to the RR variant, whose second step is ThemeSelectFragment, and gives a
        // compose clock widget id of 5. The next line then clicks the third theme, at index 2,
        // without a settle; the tap after it settles any work that click posted.
        Utilities.IS_PARALLAX_LAUNCHER = false;
        Utilities.IS_RR_LAUNCHER = true;
        QuickSettingActivity.sComposeClockWidgetId = 5;
        QuickSettingActivity activity = open();
        tap(activity, R.id.right_btn);
        ThemeSelectFragment themes = (ThemeSelectFragment) step(activity);
        ((ViewGroup) activity.findViewById(R.id.theme_list)).getChildAt(2).performClick();
        tap(activity, R.id.right_btn);

        assertTrue(activity.isFinishing());
        assertEquals(2, themes.selected);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("com.launcher.android13", prefs.getString("theme_package_name", null));
        // The key is built from the widget id set above: id 5 gives widget_type_5.
        assertEquals("compose_clock_4", prefs.getString("widget_type_5", null));
        assertEquals("Orange Wallpaper", prefs.getString("pref_home_title", null));
        assertEquals(-1, prefs.getInt("ui_dock_background_shape", 0));
        assertTrue(Launcher.mNeedRestart);
        // The wallpaper is read back through the WallpaperManager shadow. 0xFFFF8A00 is an opaque
        // rgb(255, 138, 0), the colour WallpaperStepTest reads for Orange Wallpaper.
        assertEquals(0xFFFF8A00, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
    }

    @Test // No step of either variant builds the QuickSettingFragment that asks to become default home
    public void applyNeverAsksToBecomeTheDefaultHome() throws Exception {
        QuickSettingActivity activity = open();
        tap(activity, R.id.right_btn);
        tap(activity, R.id.right_btn);

        assertTrue(activity.isFinishing());
        // getNextStartedActivity is null only if this activity started nothing, so any intent
        // launched on Apply fails this check, not just a request to become the default home.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

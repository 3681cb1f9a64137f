/*
 * Tests the free-style widget's create broadcast, its style picker and its settings screen as they
 * work together. The settings screen for widget 7 reacts only to a create broadcast for its own
 * id, after which tapping the preview opens the picker with that id. The picker returns the chosen
 * position, and the intent it starts is passed back to the settings screen, which then shows and
 * saves that style under the widget's id.
 */
package com.liblauncher.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The free-style widget: binding on create, its style picker and its settings. */
@RunWith(RobolectricTestRunner.class)
public class FreeStyleTest {
    /**
     * Broadcast action telling the settings screen that a widget has been created; only the
     * appWidgetId extra selects which screen reacts.
     */
    private static final String CREATE = "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE";

    @Test
    public void createBindsWidgetWhoseTapOpensPicker() throws Exception {
        FreeStyleSettingActivity settings = Robolectric.buildActivity(FreeStyleSettingActivity.class,
                new Intent().putExtra("appWidgetId", 7)).setup().get();
        HostApps.send(new Intent(CREATE).putExtra("appWidgetId", 8));
        // A create broadcast for id 8 leaves the screen for widget 7 without a click listener on
        // its preview.
        assertFalse(settings.findViewById(R.id.free_style_preview).hasOnClickListeners());

        HostApps.send(new Intent(CREATE).putExtra("appWidgetId", 7));
        settings.findViewById(R.id.free_style_preview).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the widget id and the drop-widget flag set to true.
        assertTrue(picker.getIntExtra("appWidgetId", 0) == 7 && picker.getBooleanExtra("extra_is_drop_widget", false));
    }

    @Test
    public void chosenStyleIsKept() {
        ActivityController<FreeStyleSettingActivity> settings = Robolectric.buildActivity(FreeStyleSettingActivity.class,
                new Intent().putExtra("appWidgetId", 7)).setup();
        FreeStyleSelectStyleActivity picker = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class,
                new Intent().putExtra("appWidgetId", 7).putExtra("extra_is_drop_widget", true)).setup().get();
        HostApps.find(picker.getWindow().getDecorView(), "Style 3").performClick();

        assertTrue(picker.isFinishing());
        // Positions count from 0, so "Style 3" is returned as 2.
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("extra_select_position", 0));
        // The settings screen is created first and then receives the picker's started intent
        // through newIntent, as an activity that is already running would.
        settings.newIntent(shadowOf(picker).getNextStartedActivity());
        assertEquals("Style 3", ((TextView) settings.get().findViewById(R.id.free_style_name)).getText().toString());
        // The chosen name is stored in the default preferences under a key that ends in the widget
        // id, here free_style_7.
        assertEquals("Style 3", PreferenceManager.getDefaultSharedPreferences(picker).getString("free_style_7", ""));
    }
}

/*
 * Checks the picker's colour-shape section, where an icon back and its scale and offset sliders
 * are chosen, and its icon-shape section. openPicker runs before each test. It clears the static
 * ColorShapeStore and IconShapeTask singletons, builds the picker and settles it. Tests tap tiles
 * by text, then read the JSON or string prefs the sections write. When the first test reopens the
 * picker, openPicker clears those stores again, so the restored selection has to come from the
 * saved prefs rather than from memory.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.colorshape.ColorShapeSection;
import app.colorshape.ColorShapeStore;
import app.shape.IconShapeTask;

import com.a13.launcher.HostApps;
import com.a13.launcher.setting.LauncherPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The picker's colour-shape and icon-shape sections, tapped from the picker's start. */
@RunWith(RobolectricTestRunner.class)
public class PickerShapesTest {
    private CustomizationPickerActivity picker;

    @Before
    public void openPicker() throws Exception {
        // The stores hold the application of the test that made them.
        ReflectionHelpers.setStaticField(ColorShapeStore.class, "instance", null);
        // Cleared for the same reason as ColorShapeStore above.
        ReflectionHelpers.setStaticField(IconShapeTask.class, "instance", null);
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        HostApps.settle();
    }

    @After
    public void closePicker() throws Exception {
        picker.finish();
        // Its threads finish before the next test's app starts (a late query would find no app).
        HostApps.settle();
    }

    /**
     * Unlike the other picker tests, this clicks the found view directly, so the word must name a
     * view that is itself clickable.
     */
    private View tap(String word) throws Exception {
        View view = HostApps.find(picker.getWindow().getDecorView(), word);
        view.performClick();
        HostApps.settle();
        return view;
    }

    @Test
    public void anIconBackIsSavedAndItsSlidersAdjustIt() throws Exception {
        ColorShapeSection section = (ColorShapeSection) picker.sections.stream()
                .filter(ColorShapeSection.class::isInstance).findFirst().get();
        // Cleared so the assertNotNull below shows that choosing a back posts a new pending value.
        section.dataSource.getPendingData().setValue(null);
        assertTrue(tap("Round back").isActivated());
        // The chosen back is saved as one JSON object under a single pref key. The "{}" default
        // would make the getString calls below throw if nothing was written.
        JSONObject saved = new JSONObject(LauncherPrefs.getString(picker, "icon_back_name", "{}"));
        assertEquals("Round back", saved.getString("iconback_name"));
        // A freshly chosen back has a mask scale of 0.8.
        assertEquals(0.8, saved.getDouble("iconback_by_mask_scale"), 0.001);
        assertNotNull(section.dataSource.getPendingData().getValue());

        tap("Adjust icon back");
        // The adjust dialog's custom view holds one child. That child's children include the
        // sliders, with the mask slider at index 1 and the X-offset slider at index 3.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        SeekBar mask = (SeekBar) sliders.getChildAt(1);
        // Calls the listener directly with fromUser true, as a finger drag would. Progress 60 must
        // be saved as a scale of 0.6.
        shadowOf(mask).getOnSeekBarChangeListener().onProgressChanged(mask, 60, true);
        SeekBar offsetX = (SeekBar) sliders.getChildAt(3);
        // Progress 120 must be saved as an X offset of 0.2, according to the assertions below.
        shadowOf(offsetX).getOnSeekBarChangeListener().onProgressChanged(offsetX, 120, true);
        HostApps.settle();
        saved = new JSONObject(LauncherPrefs.getString(picker, "icon_back_name", "{}"));
        assertEquals(0.6, saved.getDouble("iconback_by_mask_scale"), 0.001);
        assertEquals(0.2, saved.getDouble("iconback_offsetX"), 0.001);

        // The picker opened again restores the adjusted back.
        picker.finish();
        // openPicker clears the stores again, so "Round back" can only come back activated if it
        // is read from the saved JSON.
        openPicker();
        assertTrue(HostApps.find(picker.getWindow().getDecorView(), "Round back").isActivated());
    }

    @Test
    public void aChosenIconShapeReachesTheLauncherAndItsPreview() throws Exception {
        assertTrue(tap("Squircle").isActivated());
        // One tap writes the shape under two keys, one for the launcher and one for the preview.
        assertEquals("Squircle", LauncherPrefs.getString(picker, "pref_override_icon_shape", null));
        assertEquals("Squircle", LauncherPrefs.getString(picker, "icon_shape_name_preview", null));
    }
}

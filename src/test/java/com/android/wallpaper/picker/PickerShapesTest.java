package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.colorshape.ColorShapeSection;
import app.colorshape.ColorShapeStore;
import app.shape.IconShapeTask;

import com.a13.launcher.HostApps;
import com.a13.launcher.setting.LauncherPrefs;
import com.android.customization.model.color.ColorCustomizationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The picker's colour-shape and icon-shape sections, tapped from the picker's start. */
@RunWith(RobolectricTestRunner.class)
public class PickerShapesTest {
    private CustomizationPickerActivity picker;

    @Before
    public void openPicker() throws Exception {
        // The stores hold the application of the test that made them.
        ReflectionHelpers.setStaticField(ColorShapeStore.class, "instance", null);
        ReflectionHelpers.setStaticField(IconShapeTask.class, "instance", null);
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        settle();
    }

    @After
    public void closePicker() {
        picker.finish();
    }

    private static void settle() throws Exception {
        HostApps.settle();
        ColorCustomizationManager.executor.submit(() -> { }).get();
        HostApps.settle();
    }

    private View tap(String word) throws Exception {
        View view = HostApps.find(picker.getWindow().getDecorView(), word);
        view.performClick();
        settle();
        return view;
    }

    @Test // A6.20
    public void aColourShapeIsSavedAndThePreviewRedraws() throws Exception {
        ColorShapeSection section = (ColorShapeSection) picker.sections.stream()
                .filter(ColorShapeSection.class::isInstance).findFirst().get();
        section.dataSource.getPendingData().setValue(null);
        assertTrue(tap("Orange square").isActivated());
        assertEquals("orange_square", LauncherPrefs.getString(picker, "color_shape_name", null));
        assertNotNull(section.dataSource.getPendingData().getValue());
    }

    @Test // A6.21
    public void aChosenIconShapeReachesTheLauncherAndItsPreview() throws Exception {
        assertTrue(tap("Squircle").isActivated());
        assertEquals("Squircle", LauncherPrefs.getString(picker, "pref_override_icon_shape", null));
        assertEquals("Squircle", LauncherPrefs.getString(picker, "icon_shape_name_preview", null));
    }
}

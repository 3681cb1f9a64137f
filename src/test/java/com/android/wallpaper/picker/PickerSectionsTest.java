/*
 * Drives the customization picker from its start screen in Robolectric and checks three of its
 * sections: the clock faces, the icon-pack tabs and the themed-icons switch. Each test builds the
 * picker with openPicker, taps views found by their text through tap, and reads the results back
 * from LauncherPrefs, the activity's result and the shared PendingViewModel. Tests that watch the
 * preview first set the pending value to null, so a later non-null value shows that the section
 * reported its change. closePicker runs after every test and resets the static options repository,
 * so the next test does not reuse one built for an earlier application.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.iconpack.IconPackItem;
import app.iconpack.IconPackSection;
import app.picker.PendingViewModel;

import clock.ClockFragment;

import com.a13.launcher.HostApps;
import com.a13.launcher.setting.LauncherPrefs;
import com.android.customization.picker.themedicon.ThemedIconSectionView;
import com.launcher.android13.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The picker's clock, theme and themed-icon sections, tapped through from the picker's start. */
@RunWith(RobolectricTestRunner.class)
public class PickerSectionsTest {
    /**
     * Set by openPicker. It stays null in a test that never opens the picker, and closePicker
     * checks for that.
     */
    private CustomizationPickerActivity picker;

    @After
    public void closePicker() throws Exception {
        if (picker != null) {
            picker.finish();
        }
        // Its threads finish before the next test's app starts (a late query would find no app).
        HostApps.settle();
        // The repository is a static singleton. Clearing it makes the next test's picker build a
        // fresh one against its own application.
        app.torvivex.OptionsRepository.instance = null;
    }

    /**
     * setup() takes the activity through create, start and resume. settle then lets the sections
     * finish their loading before any view is searched.
     */
    private void openPicker() throws Exception {
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class, new Intent()).setup().get();
        HostApps.settle();
    }

    /**
     * Returns the clickable view that received the click, so a caller can cast it to the section
     * view it expects.
     */
    private View tap(String word) throws Exception {
        View view = HostApps.find(picker.getWindow().getDecorView(), word);
        // The text may sit in a child label, so the loop climbs to the nearest clickable ancestor,
        // which is the tile that owns the click listener.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        HostApps.settle();
        return view;
    }

    @Test
    public void theClockTileOpensTheFacesAndAppliesOne() throws Exception {
        // Stored before the picker opens, so the clock page must restore "Analog" as its selection
        // from the prefs.
        LauncherPrefs.putString(org.robolectric.RuntimeEnvironment.getApplication(), "clock_face_name", "Analog");
        openPicker();
        PendingViewModel preview = new ViewModelProvider(picker).get(PendingViewModel.class);
        tap("Clock");
        ClockFragment page = (ClockFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The clock page shows exactly three face options.
        assertEquals(3, ((ViewGroup) picker.findViewById(R.id.options_container)).getChildCount());
        assertEquals("Analog", page.selectedOption.name);
        tap("Digital");
        // Tapping a face only marks it activated. Nothing is saved until apply is tapped.
        assertTrue(HostApps.find(picker.getWindow().getDecorView(), "Digital").isActivated());
        // Clearing the pending value makes the assertNotNull at the end prove that apply posted a
        // new value.
        preview.getPendingData().setValue(null);
        tap("action_apply");
        // One apply writes the face to the prefs, puts it in the result intent, shows the applied
        // toast and finishes the picker.
        assertEquals("Digital", LauncherPrefs.getString(picker, "clock_face_name", null));
        assertEquals("Digital", shadowOf(picker).getResultIntent().getStringExtra("clock_face_name"));
        assertEquals(picker.getString(R.string.applied_clock_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        // The section's apply is reported: the preview redraws.
        assertNotNull(preview.getPendingData().getValue());
    }

    @Test
    public void theIconPackBuildShowsTabsOfItsIconPacks() throws Exception {
        // Adds a resource qualifier, so the picker loads the icon-pack resources of that
        // configuration.
        RuntimeEnvironment.setQualifiers("+mcc999");
        openPicker();
        IconPackSection section = (IconPackSection) picker.sections.stream()
                .filter(IconPackSection.class::isInstance).findFirst().get();
        // Category names keep their listed order, and each category gets one tab.
        assertEquals(Arrays.asList("Gradient", "Plain"), section.categoryNames);
        assertEquals(2, section.tabLayout.getTabCount());
        List gradient = (List) section.itemsByCategory.get("Gradient");
        // Compares the items' string forms in order. The first item prints as an empty string,
        // followed by three adapter entries.
        assertEquals("[, adapter_1, adapter_2, adapter_3]", gradient.toString());
        // Item 1 is the first adapter entry, and it carries its icon shape from its bean.
        assertEquals("Squircle", ((IconPackItem) gradient.get(1)).bean.getIcon_shape());
    }

    @Test
    public void theThemedIconsSwitchIsAppliedAndThePreviewRedraws() throws Exception {
        openPicker();
        PendingViewModel preview = new ViewModelProvider(picker).get(PendingViewModel.class);
        // Cleared so the assertNotNull below can only pass if the switch posts a new pending
        // value.
        preview.getPendingData().setValue(null);
        // The tile returned by tap is the themed-icon section view itself.
        ThemedIconSectionView section = (ThemedIconSectionView) tap("Themed icons");
        // One tap turns the switch on, stores true in the prefs and asks the preview to redraw.
        assertTrue(section.switchView.isChecked());
        assertTrue(LauncherPrefs.getBooleanCustomDefault(picker, "themed_icons", false));
        assertNotNull(preview.getPendingData().getValue());
        tap("Themed icons");
        // The default here is true, so this assertion passes only if false was actually written by
        // the second tap.
        assertFalse(LauncherPrefs.getBooleanCustomDefault(picker, "themed_icons", true));
    }
}

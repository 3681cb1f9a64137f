package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.a13.launcher.Workspace;
import com.a13.launcher.setting.LauncherPrefs;
import com.launcher.android13.R;

import grid.GridPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picker's option sections, tapped through from the picker's start. */
@RunWith(RobolectricTestRunner.class)
public class PickerOptionsTest {
    private CustomizationPickerActivity picker;

    @After
    public void closePicker() {
        if (picker != null) {
            picker.finish();
        }
        app.torvivex.OptionsRepository.instance = null;
        Workspace.COLUMNS = 4;
        Workspace.ROWS = 5;
    }

    private void openPicker() throws Exception {
        picker = Robolectric.buildActivity(CustomizationPickerActivity.class, new Intent()).setup().get();
        HostApps.settle();
    }

    private View tap(String word) throws Exception {
        View view = HostApps.find(picker.getWindow().getDecorView(), word);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        HostApps.settle();
        return view;
    }

    @Test // A6.02, A6.03
    public void aChosenGridIsAppliedAndTheHomeScreenShowsIt() throws Exception {
        openPicker();
        assertEquals("4 x 5", ((TextView) picker.findViewById(R.id.grid_section_description)).getText().toString());

        tap("App grid");
        assertTrue(picker.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof GridPage);
        assertEquals(View.GONE, picker.findViewById(R.id.bottom_actionbar).getVisibility());
        tap("5 x 5");
        assertEquals(25, ((android.view.ViewGroup) picker.findViewById(R.id.grid_preview)).getChildCount());
        tap("action_apply");

        assertEquals("5_by_5", LauncherPrefs.getString(picker, "grid_name", null));
        assertTrue(picker.isFinishing());
        Intent started;
        do {
            started = shadowOf(picker).getNextStartedActivity();
        } while (!started.hasCategory(Intent.CATEGORY_HOME));
        HostApps.install("com.example.mail", "Mail");
        Launcher launcher = HostApps.startLauncher();
        assertEquals(5, ((Workspace) launcher.findViewById(R.id.workspace)).getColumnCount());
    }
}

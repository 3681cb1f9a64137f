/*
 * Taps through the picker's option sections and checks what each stores in preferences and what a
 * launcher started afterwards shows. The sections covered are app grid, icon decorator, colours
 * and dark mode. openPicker builds and settles the picker. tap finds a view by a word, climbs to
 * its nearest clickable ancestor, clicks it and settles. startLauncher clears the first-run
 * welcome flag before building the launcher. The options repository, grid size and night mode are
 * static, so the after-method tears down any launcher and resets them, keeping one test's choices
 * out of the next.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.aldabex.IconDecoratorSection;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.a13.launcher.Workspace;
import com.a13.launcher.setting.LauncherPrefs;
import com.android.customization.model.color.ColorPickPanel;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.google.gson.Gson;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import grid.GridPage;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import util.DeviceUtils;

/** The picker's option sections, tapped through from the picker's start. */
@RunWith(RobolectricTestRunner.class)
public class PickerOptionsTest {
    private ActivityController<CustomizationPickerActivity> controller;
    private CustomizationPickerActivity picker;
    /**
     * Set only by startLauncher, so the after-method knows whether a launcher needs tearing down.
     */
    private ActivityController<Launcher> home;

    /**
     * The launcher is destroyed and the picker finished before settling. The statics are reset
     * only once the test's background work has finished.
     */
    @After
    public void closePicker() throws Exception {
        if (home != null) {
            // A live launcher would be recreated by a later test's dark-mode change.
            home.pause().stop().destroy();
        }
        if (picker != null) {
            picker.finish();
        }
        // Its threads finish before the next test's app starts (a late query would find no app).
        HostApps.settle();
        app.torvivex.OptionsRepository.instance = null;
        // Restores the 4 by 5 grid that the grid test expects as the starting description.
        Workspace.COLUMNS = 4;
        Workspace.ROWS = 5;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void openPicker() throws Exception {
        controller = Robolectric.buildActivity(CustomizationPickerActivity.class, new Intent()).setup();
        picker = controller.get();
        // Settles so sections loaded off the main thread are in place before a test reads them.
        HostApps.settle();
    }

    private Launcher startLauncher() throws Exception {
        // Without this the launcher would start on the terms screen shown on a first start.
        LauncherPrefs.putBoolean(picker, "pref_first_run_welcome", false);
        home = Robolectric.buildActivity(Launcher.class).setup();
        HostApps.idle();
        return home.get();
    }

    private View tap(String word) throws Exception {
        View view = HostApps.find(picker.getWindow().getDecorView(), word);
        // The found view may be a label inside a row, so the loop climbs to the first clickable
        // ancestor and clicks that.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        HostApps.settle();
        // Returns the view actually clicked, which lets a caller cast it to its section view.
        return view;
    }

    @Test
    public void aChosenGridIsAppliedAndTheHomeScreenShowsIt() throws Exception {
        openPicker();
        // The default grid reads "4 x 5", matching the values reset after each test.
        assertEquals("4 x 5", ((TextView) picker.findViewById(R.id.grid_section_description)).getText().toString());

        tap("App grid");
        assertTrue(picker.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof GridPage);
        // The grid page hides the bottom action bar while it is open.
        assertEquals(View.GONE, picker.findViewById(R.id.bottom_actionbar).getVisibility());
        tap("5 x 5");
        // A 5 x 5 preview has 25 cells.
        assertEquals(25, ((android.view.ViewGroup) picker.findViewById(R.id.grid_preview)).getChildCount());
        tap("action_apply");

        // Apply saves the grid name and finishes the picker. The loop skips any other started
        // activities until it reaches the home intent.
        assertEquals("5_by_5", LauncherPrefs.getString(picker, "grid_name", null));
        assertTrue(picker.isFinishing());
        Intent started;
        do {
            started = shadowOf(picker).getNextStartedActivity();
        } while (!started.hasCategory(Intent.CATEGORY_HOME));
        HostApps.install("com.example.mail", "Mail");
        // The launcher is built after the grid is saved, so its workspace has 5 columns.
        Launcher launcher = startLauncher();
        assertEquals(5, ((Workspace) launcher.findViewById(R.id.workspace)).getColumnCount());
    }

    @Test
    public void aDecoratorIsRestoredChosenAndAdjusted() throws Exception {
        HttpServer server = HostApps.serveResources();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The decorator list URL points at the local server's JSON, and the server is stopped
            // in finally.
            DeviceUtils.getPrefs(app).edit().putString("icon_decorator_list_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/decorator/list.json").commit();
            // The launcher's saved selection.
            LauncherPrefs.putString(app, "icon_decorator_name", "[{\"dec_name\":\"Star\",\"dec_scale\":0.7,"
                    + "\"dec_offsetX\":0,\"dec_offsetY\":0,\"icon_dec_index\":-1,\"icon_dec_res\":\"{}\"}]");
            openPicker();
            IconDecoratorSection section = (IconDecoratorSection) picker.sections.stream()
                    .filter(IconDecoratorSection.class::isInstance).findFirst().get();
            // The saved selection has one entry with scale 0.7. After opening, Star is selected
            // among three options with that scale, and the indicator has two dots.
            assertEquals(3, section.options.size());
            assertEquals("Star", section.selectedOption.decTitle);
            assertEquals(0.7f, section.selectedOption.decScale, 0.001f);
            ViewGroup dots = picker.findViewById(R.id.indicator);
            assertEquals(2, dots.getChildCount());

            tap("first_item");
            assertEquals("Crown", section.selectedOption.decTitle);
            // A tap selects Crown and writes it under the preview key.
            assertTrue(LauncherPrefs.getString(app, "icon_decorator_name_preview", "").contains("\"dec_name\":\"Crown\""));
            tap("Adjust");
            // The adjust dialog's custom view holds a group of sliders, and the second one is
            // size. Progress 50 is stored as dec_scale 0.5.
            ViewGroup sliders = (ViewGroup) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
            SeekBar size = (SeekBar) sliders.getChildAt(1);
            shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 50, true);
            HostApps.settle();
            assertTrue(LauncherPrefs.getString(app, "icon_decorator_name_preview", "").contains("\"dec_scale\":0.5"));

            ((ViewPager2) picker.findViewById(R.id.icon_dec_rv)).setCurrentItem(1, false);
            HostApps.settle();
            // Moving to page 1 makes its dot fully opaque and dims the other dot to 0.45.
            assertEquals(1f, dots.getChildAt(1).getAlpha(), 0f);
            assertEquals(0.45f, dots.getChildAt(0).getAlpha(), 0.001f);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aPinnedColourIsAppliedThroughTheProvider() throws Exception {
        Bitmap red = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(200, 40, 40));
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(red);
        openPicker();
        ColorSectionController colors = (ColorSectionController) picker.sections.stream()
                .filter(ColorSectionController.class::isInstance).findFirst().get();
        // The first run pins the options after the default one: the wallpaper's colour, then presets.
        assertEquals(Arrays.asList("#C82828", "Ocean", "Forest", "Rose"),
                colors.pinnedOptions.stream().map(option -> option.title).collect(Collectors.toList()));
        // The first-run flag is false once pinning has happened.
        assertFalse(picker.getSharedPreferences("wallpaper", 0).getBoolean("first_set_color_section", true));

        // The pending data is cleared first, so the non-null check after the tap shows the tap set
        // it.
        colors.dataSource.getPendingData().setValue(null);
        tap("Rose");
        // color_cfg holds a JSON array. Its first object carries the palette, the source and the
        // index of the applied option.
        JSONObject applied = new JSONArray(LauncherPrefs.getString(picker, "color_cfg", "[]")).getJSONObject(0);
        assertEquals("D93025", applied.getString("android.theme.customization.system_palette"));
        assertEquals("preset", applied.getString("android.theme.customization.color_source"));
        assertEquals("3", applied.getString("android.theme.customization.color_index"));
        assertTrue(HostApps.find(picker.getWindow().getDecorView(), "Rose").isActivated());
        // The preview is told to redraw.
        assertNotNull(colors.dataSource.getPendingData().getValue());
    }

    @Test
    public void theColoursFollowANewWallpaper() throws Exception {
        openPicker();
        ColorSectionController colors = (ColorSectionController) picker.sections.stream()
                .filter(ColorSectionController.class::isInstance).findFirst().get();
        // Waits up to 200 rounds of 10 ms for the first colours, so the later wallpaper change is
        // seen as a change and not as the first load.
        for (int i = 0; i < 200 && colors.colorViewModel.getWallpaperColors().getValue() == null; i++) {
            Thread.sleep(10);
            HostApps.settle();
        }
        Bitmap green = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(32, 160, 64));
        WallpaperManager.getInstance(picker).setBitmap(green);
        controller.pause().resume();
        // 32, 160, 64 gives the title #20A040. The loop polls until the first pinned option
        // carries it, while the presets keep their places.
        for (int i = 0; i < 200 && !colors.pinnedOptions.get(0).title.equals("#20A040"); i++) {
            Thread.sleep(10);
            HostApps.settle();
        }
        assertEquals(Arrays.asList("#20A040", "Ocean", "Forest", "Rose"),
                colors.pinnedOptions.stream().map(option -> option.title).collect(Collectors.toList()));
    }

    @Test
    public void aCustomColourIsPickedOnTheHueAndSaturationBars() throws Exception {
        openPicker();
        tap("Custom");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickPanel panel = (ColorPickPanel) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // Two thirds along the hue bar gives a hue of about 240 of 360 degrees, and the saturation
        // bar's HSV takes it up. Half along the saturation bar then gives 0.5 saturation.
        touch(panel.colorHubView, 2 / 3f);
        assertEquals(240f, panel.colorSatView.hsv[0], 1f);
        touch(panel.colorSatView, 0.5f);
        assertEquals(0.5f, panel.colorHubView.saturation, 0.01f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostApps.settle();
        JSONObject applied = new JSONArray(LauncherPrefs.getString(picker, "color_cfg", "[]")).getJSONObject(0);
        assertEquals("custom", applied.getString("android.theme.customization.color_source"));
        // The stored palette is the HSV colour 240, 0.5, 1 with the alpha byte masked off, as six
        // upper-case hex digits.
        assertEquals(String.format("%06X", Color.HSVToColor(new float[]{240, 0.5f, 1}) & 0xFFFFFF),
                applied.getString("android.theme.customization.system_palette"));
    }

    private static void touch(View bar, float along) {
        // Lays the bar out 300 wide and 40 tall, then sends one down event at that fraction of the
        // width and at y 20. For along = 2/3 this is x 200.
        bar.layout(0, 0, 300, 40);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300 * along, 20, 0));
    }

    @Test
    public void theDarkModeSwitchTurnsTheLauncherDark() throws Exception {
        // Activities that earlier tests left alive would be recreated with the new mode.
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        openPicker();
        // One tap turns the switch on, and a launcher started afterwards has night mode in its
        // configuration.
        SwitchCompat dark = ((DarkModeSectionView) tap("Dark theme")).switchView;
        assertTrue(dark.isChecked());
        Launcher launcher = startLauncher();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, launcher.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        tap("Dark theme");
        // A second tap sets the app-wide default night mode to no.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void optionModelsSurviveARecreatedPage() throws Exception {
        openPicker();
        tap("App grid");
        tap("5 x 6");
        // Recreation keeps the grid page and its view model's selection. The 5 x 6 preview has 30
        // cells, and the action bar stays visible.
        picker = controller.recreate().get();
        HostApps.settle();
        GridPage page = (GridPage) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("5_by_6", page.viewModel.getSelectedOption().name);
        assertEquals(30, page.previewView.getChildCount());
        assertEquals(View.VISIBLE, page.bottomActionBar.getVisibility());

        // The decorator option holds a mark parsed with Gson. Its scale and index are set before
        // the round trip, and equality plus the nested mark fields are checked.
        IconMarkBean mark = new Gson().fromJson("{\"data\":[\"a.png\",\"b.png\"],\"previewUrl\":\"p.png\"}", IconMarkBean.class);
        IconDecOption decor = new IconDecOption("Crown", mark);
        decor.decScale = 0.5f;
        decor.index = 1;
        IconDecOption read = roundTrip(decor, IconDecOption.CREATOR);
        assertEquals(decor, read);
        assertEquals(0.5f, read.decScale, 0f);
        assertEquals("b.png", read.iconMarkBean.data[1]);
        assertEquals("p.png", read.iconMarkBean.previewUrl);
        Parcel parcel = Parcel.obtain();
        // The mask creator reads a single float here, so 0.8 becomes its scale and must survive
        // another round trip.
        parcel.writeFloat(0.8f);
        parcel.setDataPosition(0);
        assertEquals(0.8f, roundTrip(IconMaskOption.CREATOR.createFromParcel(parcel), IconMaskOption.CREATOR).scale, 0f);
        // Only the lengths of the arrays from newArray are checked, 2 and 0.
        assertEquals(2, IconShapeOption.CREATOR.newArray(2).length + IconShadowOption.CREATOR.newArray(0).length);
    }

    /**
     * Writes the model, rewinds and reads it back through the creator, so write and read must
     * agree on field order.
     */
    private static <T extends Parcelable> T roundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }
}

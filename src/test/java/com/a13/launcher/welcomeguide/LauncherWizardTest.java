/*
 * Runs the first-start flow from start to finish. The launcher opens, Go starts the quick setting
 * wizard, two taps on the right button step to the wallpaper step and apply it, and the launcher
 * comes back to the front. runTheWizard moves both activity controllers through pause, stop,
 * restart and resume in the order Android uses when switching between two activities. Each test
 * then checks the home screen once it is restored. Native graphics mode makes draw produce real
 * pixels, which the wallpaper test reads.
 */
package com.a13.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.launcher.android13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The home screen around the wizard: Go opens it, and finishing it brings home back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherWizardTest {

    /**
     * Both controllers are kept as fields so the tests can reach the restored home screen after
     * runTheWizard returns.
     */
    private ActivityController<Launcher> home;
    private ActivityController<QuickSettingActivity> wizard;

    /** First start: tap Go, step to the wallpaper step and tap Apply. */
    private void runTheWizard() throws Exception {
        home = Robolectric.buildActivity(Launcher.class).setup();
        HostApps.settle();
        home.get().findViewById(R.id.terms_go).performClick();
        HostApps.settle();
        // Robolectric does not launch the wizard by itself. The intent that Go started is taken
        // and handed to a new controller, so its extras reach the wizard.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        // Home pauses before the wizard is set up and stops after it, the same order Android uses
        // when one activity starts another.
        home.pause();
        wizard = Robolectric.buildActivity(QuickSettingActivity.class, started).setup();
        home.stop();
        HostApps.settle();
        // The first right-button tap moves to the wallpaper step, and the second must finish the
        // wizard.
        wizard.get().findViewById(R.id.right_btn).performClick();
        HostApps.settle();
        wizard.get().findViewById(R.id.right_btn).performClick();
        HostApps.settle();
        assertTrue(wizard.get().isFinishing());
        wizard.pause();
        // The way back is the reverse: the wizard pauses, home restarts and resumes, and only then
        // is the wizard stopped and destroyed.
        home.restart().resume();
        wizard.stop().destroy();
        HostApps.settle();
    }

    @Test
    public void finishingTheWizardBringsTheHomeScreenBack() throws Exception {
        runTheWizard();

        // This must be the first broadcast the application sent, so any broadcast sent earlier in
        // the flow would break this check.
        Intent destroyed = shadowOf(home.get().getApplication()).getBroadcastIntents().get(0);
        assertEquals("quick_setting_destroy", destroyed.getAction());
        assertTrue(home.get().mDragLayer.isShown());
        assertTrue(HostApps.find(home.get().mWorkspace, "Launcher").isShown());
    }

    @Test
    public void homeShowsTheWallpaperChosenInTheWizard() throws Exception {
        runTheWizard();

        View wallpaper = home.get().mLiveWallpaperView;
        assertTrue(wallpaper.isShown());
        Bitmap bitmap = Bitmap.createBitmap(wallpaper.getWidth(), wallpaper.getHeight(), Bitmap.Config.ARGB_8888);
        wallpaper.draw(new Canvas(bitmap));
        // This is the same centre colour WallpaperStepTest reads from the wizard's preview while
        // the default card, Colorful Wallpaper, is chosen.
        assertEquals(Color.rgb(126, 87, 194), bitmap.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }
}

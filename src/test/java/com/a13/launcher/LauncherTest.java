package com.a13.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void homeShowsEachInstalledAppAndATapStartsIt() throws Exception {
        ComponentName mail = HostApps.install("com.example.mail", "Mail");
        HostApps.install("com.example.camera", "Camera");
        com.a13.launcher.setting.LauncherPrefs.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(),
                "pref_first_run_welcome", false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HostApps.idle();

        BubbleTextView camera = (BubbleTextView) HostApps.find(launcher.mWorkspace, "Camera");
        BubbleTextView icon = (BubbleTextView) HostApps.find(launcher.mWorkspace, "Mail");
        assertEquals(((ShortcutInfo) camera.getTag()).cellX + 1, ((ShortcutInfo) icon.getTag()).cellX);
        icon.performClick();
        assertEquals(mail, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}

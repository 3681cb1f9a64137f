/*
 * Checks, under Robolectric, that asking the quick-setting wizard to make the launcher the default
 * home does two things: it starts the system role request, and it lays a guide view over the
 * window. The test then steps the main looper one task at a time. On each step it samples the
 * guide's icon scale and the moving view's offset, until the guide detaches itself.
 */
package com.liblauncher.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.a13.launcher.setting.SettingsActivity;
import com.a13.launcher.welcomeguide.QuickSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideSetDefaultViewTest {

    @Test
    public void askingForTheDefaultHomeShowsTheGuideWhichAnimatesThenGoes() {
        QuickSettingActivity wizard = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
        // as the wizard's apply step does for a launcher that is not the default home
        SettingsActivity.makeDefaultLauncherPre(wizard);
        // The role request is started for a result, so it is read from the started-for-result
        // queue rather than from the plain started activities.
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(2101, request.requestCode);
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));

        ViewGroup decor = (ViewGroup) wizard.getWindow().getDecorView();
        // The guide is taken as the decor view's last child, the one drawn on top.
        GuideSetDefaultView guide = (GuideSetDefaultView) decor.getChildAt(decor.getChildCount() - 1);
        float scale = 1f;
        float move = 0f;
        // frame by frame until the guide goes
        for (int frame = 0; frame < 2000 && guide.getParent() != null; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            scale = Math.max(scale, guide.iconView.getScaleX());
            move = Math.max(move, Math.abs(guide.movingView.getTranslationX()));
            // Equal X and Y offsets on every frame mean the moving view travels along the
            // diagonal.
            assertEquals(guide.movingView.getTranslationX(), guide.movingView.getTranslationY(), 0f);
        }
        assertTrue(scale > 1.2f);
        assertTrue(move > 10f);
        assertNull(guide.getParent());
    }
}

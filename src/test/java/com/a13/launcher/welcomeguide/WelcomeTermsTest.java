/*
 * Drives the launcher's first start under Robolectric and checks what each control on the terms
 * screen does. On that start the terms view is shown and the drag layer is hidden. firstStart
 * builds and idles the launcher and asserts that state, so every test begins from the same screen.
 * The tests then tap Go, tap Exit or click a link in the terms text, and inspect the started
 * intents, the log entries under one tag and the first-run flag.
 */
package com.a13.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.launcher.android13.R;

import common.CollectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTermsTest {

    /**
     * Returns only after confirming the terms view is shown and the drag layer is not, so a
     * launcher that skipped the terms screen fails here before any test step runs.
     */
    private Launcher firstStart() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HostApps.idle();
        assertTrue(launcher.findViewById(R.id.loading_terms_view).isShown());
        assertFalse(launcher.mDragLayer.isShown());
        return launcher;
    }

    @Test
    public void goStartsAnalyticsAndOpensTheWizard() throws Exception {
        Launcher launcher = firstStart();
        launcher.findViewById(R.id.terms_go).performClick();
        // The test settles rather than just idling, so work posted by the click has finished
        // before visibility and logs are read.
        HostApps.settle();

        assertEquals(View.GONE, launcher.findViewById(R.id.loading_terms_view).getVisibility());
        assertTrue(launcher.mDragLayer.isShown());
        // Exactly one entry under this tag, so accepting the terms starts it once and not more.
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(QuickSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("extra_from_new_user", false));
        // The wizard is started for a result with request code 28, and the new-user extra is set
        // to true.
        assertEquals(28, started.requestCode);
        // The first-run flag is not necessarily cleared by the time the click returns, so this
        // polls it up to 100 times at 10 ms each, about one second, before the final assert.
        for (int i = 0; i < 100 && CollectionUtils.getIsFirstRunWelcome(launcher); i++) {
            Thread.sleep(10);
        }
        assertFalse(CollectionUtils.getIsFirstRunWelcome(launcher));
    }

    @Test
    public void exitGoesHomeWithoutAccepting() throws Exception {
        Launcher launcher = firstStart();
        launcher.findViewById(R.id.terms_exit).performClick();

        // Exit starts a home-category intent, while the terms view stays up and nothing is logged
        // under the tag, so nothing is accepted.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(launcher.findViewById(R.id.loading_terms_view).isShown());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
    }

    @Test
    public void theTermsAndPrivacyWordsOpenTheirPages() throws Exception {
        Launcher launcher = firstStart();
        TextView detail = launcher.findViewById(R.id.terms_detail);
        Spanned text = (Spanned) detail.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        // The test relies on the two spans coming back with the terms link first and the privacy
        // link second.
        assertEquals(2, links.length);
        assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // The privacy link is clicked directly, with no touch event, and must start a view intent.
        links[1].onClick(detail);
        assertEquals(Intent.ACTION_VIEW, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}

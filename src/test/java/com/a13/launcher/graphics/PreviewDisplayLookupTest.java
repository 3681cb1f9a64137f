/*
 * Adds a second display with ShadowDisplayManager. The object a_2.l returns for the application
 * context is cast to DisplayManager, and the test checks that it finds the new display by its id.
 * It also checks that a display context built on that display reports a screen width of 480 dp.
 */
package com.a13.launcher.graphics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.display.DisplayManager;

import androidx.print.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class PreviewDisplayLookupTest {

    /** The preview renderer's lookup, as it does it: a_2.l gives the manager, then the bundle's display. */
    @Test
    public void previewLooksUpTheDisplayItIsAskedFor() {
        Context context = RuntimeEnvironment.getApplication();
        // The qualifier string sets the new display's size in dp, and addDisplay returns the new
        // display's id.
        int second = ShadowDisplayManager.addDisplay("w480dp-h800dp");

        DisplayManager dm = (DisplayManager) a_2.l(context);

        assertEquals(second, dm.getDisplay(second).getDisplayId());
        assertEquals(480, context.createDisplayContext(dm.getDisplay(second)).getResources().getConfiguration().screenWidthDp);
    }
}

/*
 * Walks the custom theme builder through its pages and checks the themes it saves. build opens a
 * fresh builder, optionally taps the Forest option, and advances twice with an idle after each
 * page change. It then types the theme name and advances once more. The three builds in the test
 * run in order, and each later builder's theme manager already holds the themes saved by the
 * earlier ones.
 */
package com.android.customization.picker.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The custom theme builder, stepped through from its start. */
@RunWith(RobolectricTestRunner.class)
public class CustomThemeTest {

    /**
     * When forest is false the builder's default options stay in place. The third Next is the last
     * step, which finishes the builder once the theme is accepted.
     */
    private static CustomThemeActivity build(String name, boolean forest) throws Exception {
        CustomThemeActivity builder = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        if (forest) {
            HostApps.find(builder.getWindow().getDecorView(), "Forest").performClick();
        }
        // The first two Next taps only change pages, and the idle after each lets the new page
        // finish before the next tap.
        builder.findViewById(R.id.next_button).performClick();
        HostApps.idle();
        builder.findViewById(R.id.next_button).performClick();
        HostApps.idle();
        ((EditText) builder.findViewById(R.id.theme_name)).setText(name);
        builder.findViewById(R.id.next_button).performClick();
        return builder;
    }

    @Test
    public void aThemeIsBuiltAndADuplicateOffersTheSavedOne() throws Exception {
        CustomThemeActivity first = build("Mine", true);
        assertTrue(first.isFinishing());
        // The saved theme records its choices by component key: the tapped Forest colour, and
        // Circle for the shape, which was not changed.
        assertEquals("Forest", first.themeManager.provider.customThemes.get(0).components.get("color"));
        assertEquals("Circle", first.themeManager.provider.customThemes.get(0).components.get("shape"));

        // Same choices as the first theme under another name. The builder shows a dialog offering
        // the saved theme instead, and accepting it finishes without saving a second copy.
        CustomThemeActivity second = build("Again", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use Mine instead?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostApps.idle();
        assertTrue(second.isFinishing());
        assertEquals(1, second.themeManager.provider.customThemes.size());
        assertEquals("Mine", second.themeManager.provider.customThemes.get(0).title);

        // A different colour choice is not a duplicate, so it is saved as a second theme.
        CustomThemeActivity third = build("Blue", false);
        assertTrue(third.isFinishing());
        assertEquals(2, third.themeManager.provider.customThemes.size());
    }
}

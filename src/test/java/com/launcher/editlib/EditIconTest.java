/*
 * Two tests of editing a home-screen icon. In the first, an app is installed, the launcher is
 * started and the app's icon is long-pressed. EditInfoActivity is then driven through a new title,
 * an image pick, a crop and Save, and the home icon's text and bitmap are checked. The second
 * picks an icon in ChangeIconSelectActivity, hands the result back to the editor, and then checks
 * a theme that has no icons. Each screen is built from the intent the previous one started, and
 * results are delivered with receiveResult.
 */
package com.launcher.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.a13.launcher.BubbleTextView;
import com.a13.launcher.HostApps;
import com.a13.launcher.Launcher;
import com.a13.launcher.ShortcutInfo;
import com.launcher.android13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing a home-screen icon: a picked and cropped image, or an icon of the icon pack. */
@RunWith(RobolectricTestRunner.class)
public class EditIconTest {

    private static void tap(Activity activity, String word) throws Exception {
        HostApps.find(activity.getWindow().getDecorView(), word).performClick();
        // Settling after each click lets loads and result handling finish before the next check.
        HostApps.settle();
    }

    @Test
    public void aPickedAndCroppedImageBecomesTheHomeIcon() throws Exception {
        HostApps.install("com.example.mail", "Mail");
        Launcher launcher = HostApps.startLauncher();
        BubbleTextView icon = (BubbleTextView) HostApps.find(launcher.mWorkspace, "Mail");
        icon.performLongClick();
        // The long press starts the editor. Building it from that exact intent tells it which
        // shortcut it edits.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_title)).setText("Post");
        tap(edit, "Pick image");
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // The picked image's URI is handed back. The editor then starts a crop request for that
        // same URI.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // The crop result comes back as a 30x30 red Bitmap in the "data" extra.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        tap(edit, "Save");
        assertEquals("Post", icon.getText().toString());
        Bitmap shown = ((ShortcutInfo) icon.getTag()).iconBitmap;
        // Only the centre pixel is checked, so scaling or framing at the icon's edges does not
        // matter.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void anIconOfTheIconPackGoesBackToTheEditor() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        tap(edit, "Icon pack");
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The select screen is built from the editor's request, so its result goes back to that
        // request.
        ChangeIconSelectActivity select = Robolectric.buildActivity(ChangeIconSelectActivity.class, pick).setup().get();
        HostApps.settle();
        tap(select, "Icon 2");
        // Choosing "Icon 2" sets a result and finishes the screen.
        assertTrue(select.isFinishing());
        Bitmap chosen = shadowOf(select).getResultIntent().getParcelableExtra("data");
        shadowOf(edit).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // assertSame requires the editor to show the very Bitmap object returned, not an equal
        // one.
        assertSame(chosen, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.edit_icon)).getDrawable()).getBitmap());

        // a theme without icons says so and closes
        PreferenceManager.getDefaultSharedPreferences(edit).edit().putString("theme_package_name", "com.example.none").commit();
        // The select screen is rebuilt with the same intent once the theme names a package without
        // icons. It finishes on its own and shows the sorry toast.
        select = Robolectric.buildActivity(ChangeIconSelectActivity.class, pick).setup().get();
        HostApps.settle();
        assertTrue(select.isFinishing());
        assertEquals(edit.getString(R.string.sorry_can_not_find_icon_pack), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks PreviewActivity for a still image wallpaper and for one of the app's live wallpapers.
 * open passes each wallpaper through a Parcel round trip before putting it in the launch intent,
 * builds the activity and settles it. page returns the preview fragment hosted in
 * android.R.id.content. The image tests check the explore link, the hide-UI toggle, paging, the
 * bottom-bar layout and back button, and the lock-screen previewer. The live test checks that
 * apply goes through the system live-wallpaper chooser and that delete starts the app's delete
 * service.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import app.picker.LiveWallpaperEntry;

import com.a13.launcher.HostApps;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.module.CategoryManager;
import com.launcher.android13.R;

import java.util.Arrays;

import host.LockScreenHost;
import host.PreviewHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPreviewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the preview of the wallpaper, read back from a parcel as an intent's extra is. */
    private static PreviewActivity open(Parcelable wallpaper) throws Exception {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wallpaper, 0);
        // Rewinds to the start before reading. Without it, readParcelable would start reading at
        // the end of the data.
        parcel.setDataPosition(0);
        // The activity's class loader lets the parcel find the wallpaper's class.
        wallpaper = parcel.readParcelable(PreviewActivity.class.getClassLoader());
        parcel.recycle();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("wallpaper", wallpaper)).setup().get();
        HostApps.settle();
        return preview;
    }

    private static PreviewHost page(PreviewActivity preview) {
        // Image previews use PreviewHost. The live test below expects a LockScreenHost, so it is
        // checked with instanceof before it is used as one.
        return (PreviewHost) preview.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void tap(PreviewActivity preview, int id) throws Exception {
        preview.findViewById(id).performClick();
        HostApps.settle();
    }

    private static PreviewActivity openImage() throws Exception {
        // A system-flag image with one attribution line and an explore URL that the preview_action
        // test expects back.
        return open(new CurrentWallpaperInfoVN(Arrays.asList("By me"), "http://example.com/wp", 0, 0, "c", WallpaperManager.FLAG_SYSTEM));
    }

    /** One of the app's own live wallpapers, as the category page lists it. */
    private LiveWallpaperEntry liveWallpapers() {
        CategoryManager categories = new CategoryManager(app);
        // The receiver ignores both callbacks. The live category is read straight after
        // fetchCategories returns.
        categories.fetchCategories(new category.CategoryReceiver() {
            @Override
            public void doneFetchingCategories() {
            }

            @Override
            public void onCategorySelected(app.picker.WallpaperCategory category) {
            }
        }, false);
        return (LiveWallpaperEntry) categories.getCategory("live_wallpapers");
    }

    @Test
    public void theEyeHidesTheUiAndNextAndExploreWork() throws Exception {
        PreviewActivity preview = openImage();
        // The explore action views the wallpaper's own URL.
        tap(preview, R.id.preview_action);
        Intent explore = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, explore.getAction());
        assertEquals("http://example.com/wp", explore.getDataString());

        tap(preview, R.id.action_hide_ui);
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.ui_preview).getVisibility());
        // While the UI preview is hidden, the toggle's label changes to offer showing it again.
        assertEquals("Show UI preview", ((Button) preview.findViewById(R.id.action_hide_ui)).getText().toString());
        tap(preview, R.id.action_hide_ui);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ui_preview).getVisibility());

        tap(preview, R.id.action_next);
        // Next moves the preview pager from page 0 to page 1.
        assertEquals(1, page(preview).pager.viewPager.getCurrentItem());
    }

    @Test
    public void theBottomBarsButtonsAreAllOnTheScreen() throws Exception {
        PreviewActivity preview = openImage();
        View apply = preview.findViewById(R.id.action_apply);
        // The apply button is laid out with a real width, and its right edge fits inside its
        // parent.
        assertTrue(apply.getWidth() > 0);
        assertTrue(apply.getRight() <= ((View) apply.getParent()).getWidth());
    }

    @Test
    public void theLockPreviewHidesWhileEditingAndItsClockTicks() throws Exception {
        PreviewActivity preview = openImage();
        PreviewHost page = page(preview);
        // Edit hides the lock preview container, and a second tap shows it again.
        tap(preview, R.id.action_edit);
        assertEquals(View.INVISIBLE, page.lockScreenPreviewer.previewContainer.getVisibility());
        tap(preview, R.id.action_edit);
        assertEquals(View.VISIBLE, page.lockScreenPreviewer.previewContainer.getVisibility());

        // The clock text is overwritten first, so a changed text can only come from the tick
        // broadcast.
        page.lockScreenPreviewer.clock.setText("stale");
        HostApps.send(new Intent(Intent.ACTION_TIME_TICK));
        assertNotEquals("stale", page.lockScreenPreviewer.clock.getText().toString());
    }

    @Test
    public void theBottomBarsBackClosesThePreview() throws Exception {
        PreviewActivity preview = openImage();
        tap(preview, R.id.action_back);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aLiveWallpaperIsSetThroughTheSystemOrDeleted() throws Exception {
        LiveWallpaperEntry live = liveWallpapers();
        PreviewActivity preview = open((Parcelable) live.wallpapers.get(0));
        // A live wallpaper opens in the lock-screen host rather than the image preview.
        assertTrue(page(preview) instanceof LockScreenHost);
        tap(preview, R.id.action_apply);
        // The destination dialog's views live in their own window, so its decor view is searched.
        HostApps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Home and lock screens").performClick();
        HostApps.settle();
        // The live wallpaper is set by handing off to the system's change-live-wallpaper screen,
        // and the preview then finishes.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(preview).getNextStartedActivity().getAction());
        assertTrue(preview.isFinishing());

        // The app's service that deletes downloaded live wallpapers.
        ComponentName deleter = new ComponentName(app.getPackageName(), "com.example.Deleter");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(deleter);
        // Registers a service in the app's own package for the delete action, so the delete
        // request has a service to start.
        shadowOf(app.getPackageManager()).addIntentFilterForService(deleter, new IntentFilter(LockScreenHost.ACTION_DELETE));
        // A fresh preview is needed because the first one has finished.
        preview = open((Parcelable) live.wallpapers.get(0));
        tap(preview, R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting waits for the positive button of the confirmation dialog.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HostApps.settle();
        // Confirming starts the app's service with the delete action and closes the preview.
        assertEquals(LockScreenHost.ACTION_DELETE, shadowOf(app).getNextStartedService().getAction());
        assertTrue(preview.isFinishing());
        assertTrue(!preview.findViewById(R.id.action_delete).isSelected());
    }
}

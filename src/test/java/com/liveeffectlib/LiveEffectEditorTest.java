/*
 * Drives the live-effect editor and its settings sheet, the effect chooser, the RGB and
 * breath-light settings, the picture-effect settings, the motion editor and the wallpaper screens,
 * all under Robolectric. It also round-trips the effect and gallery models through Parcels.
 * Screens are built with Robolectric.buildActivity and driven by clicks. Pickers and dialogs are
 * answered through the helpers pick, tap and answer. Results are read back from views, shared
 * preferences, broadcasts or activity shadows. Media rows and a local HTTP server come from the
 * test helpers MediaRows and HostApps.
 */
package com.liveeffectlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.a13.launcher.HostApps;
import com.a13.launcher.MediaRows;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.launcher.android13.R;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.edit.EditConfigDialog;
import com.liveeffectlib.edit.LiveEffectContainerView;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live-effect editor and settings, the motion editor, the wallpaper preview, the models. */
@RunWith(RobolectricTestRunner.class)
public class LiveEffectEditorTest {

    /** Answers the picker that the activity started last with the given uris. */
    private static void pick(Activity activity, Uri... uris) {
        Intent result = new Intent();
        // The first uri seeds the ClipData, so uris must hold at least one; each further uri is
        // appended as another item, the way a multi-select picker answers.
        result.setClipData(ClipData.newRawUri(null, uris[0]));
        for (int i = 1; i < uris.length; i++) {
            result.getClipData().addItem(new ClipData.Item(uris[i]));
        }
        // The result is delivered against the intent the activity last started for a result, so
        // the click that opens the picker must come just before this call.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    private static AlertDialog tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Assumes the click opened an AlertDialog, which is then the latest dialog shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int chip(Activity activity, int id) {
        // Reads the colour from the chip's ColorDrawable, so a chip drawn with another drawable
        // type fails the cast.
        return ((ColorDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getColor();
    }

    private static void answer(Activity activity, int id, String text) {
        AlertDialog dialog = tap(activity, id);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the activity's
        // fields are updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPhotoAndGifJoinTheEffect() throws Exception {
        MediaRows.install();
        Uri photo = MediaRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, "DCIM/beach.jpg");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        ArrayList<LiveEffectContainerView> slots = editor.effectContainer.containerViews;
        editor.findViewById(R.id.edit_add_photo).performClick();
        // Two photos are picked: the beach row exists, while no row for id 99 was ever added to
        // MediaRows.
        pick(editor, photo, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99"));
        editor.findViewById(R.id.edit_add_gif).performClick();
        pick(editor, Uri.parse("content://media/picker/0/gif/7"));

        // Three uris were picked in all but only two items remain; the labels below show they are
        // the photo with a media row and the GIF, in pick order.
        assertTrue(editor.itemsChanged && editor.items.size() == 2);
        assertEquals("beach.jpg", slots.get(0).label.getText());
        // The GIF's label carries the 7 that ends its picker uri.
        assertEquals("GIF 7", slots.get(1).label.getText());
    }

    @Test
    public void sheetOpensChooserWhoseEffectFillsTheSlot() throws Exception {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        editor.findViewById(R.id.edit_settings).performClick();
        HostApps.idle();
        EditConfigDialog sheet = (EditConfigDialog) editor.getSupportFragmentManager().findFragmentByTag("bottomCfg");
        HostApps.find(sheet.getDialog().getWindow().getDecorView(), "Effects").performClick();
        // The chooser is built from the intent the sheet's Effects entry started, so it runs with
        // whatever extras the editor sent.
        LiveEffectSettingActivity chooser = Robolectric.buildActivity(LiveEffectSettingActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();

        HostApps.find(chooser.getWindow().getDecorView(), "Warm breath").performClick();
        // Choosing the preset updates the colour chips at once, before apply.
        assertEquals(0xffffdd00, chip(chooser, R.id.color_1));
        chooser.findViewById(R.id.effect_apply).performClick();
        HostApps.idle();

        // After apply and idling, the chosen effect reaches the editor's first slot, both as its
        // label and as its adapter's selection.
        LiveEffectContainerView slot = editor.effectContainer.containerViews.get(0);
        assertEquals("Warm breath", slot.label.getText());
        assertEquals("Warm breath", slot.adapter.selectedName);
    }

    @Test
    public void rgbColourIsKept() {
        RGBLightSettingActivity rgb = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        // The dialog opened from color_0 is answered with list position 3, and the activity's
        // colors array then holds Color.YELLOW at index 3.
        tap(rgb, R.id.color_0).getListView().performItemClick(null, 3, 3);
        assertEquals(Color.YELLOW, rgb.colors[3]);
        rgb.findViewById(R.id.rgb_apply).performClick();

        // The colours are saved as a comma-separated list of signed ARGB ints; the last entry,
        // -256, is Color.YELLOW (0xFFFFFF00), matching colors[3].
        assertEquals("-256,-16711936,-16776961,-256",
                PreferenceManager.getDefaultSharedPreferences(rgb).getString("pref_rgb_light_colors", ""));
        // A new activity reads the saved list back, and its color_0 chip shows yellow, the same
        // -256 that opens the stored list.
        assertEquals(Color.YELLOW, chip(Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get(), R.id.color_0));
    }

    @Test
    public void breathLightAppliesColoursAndSpeed() {
        BreathLightSettingActivity breath = Robolectric.buildActivity(BreathLightSettingActivity.class).setup().get();
        HostApps.find(breath.getWindow().getDecorView(), "Warm breath").performClick();
        // List position 2 of the colour dialog gives Color.BLUE, which the broadcast below carries
        // at colors[1].
        tap(breath, R.id.color_1).getListView().performItemClick(null, 2, 2);
        ((SeekBar) breath.findViewById(R.id.breath_speed)).setProgress(8);
        breath.findViewById(R.id.breath_apply).performClick();

        // Apply sends the settings as a broadcast; the first one sent carries the BreathLightItem
        // under extra_rgb_light_item.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        BreathLightItem item = sent.getParcelableExtra("extra_rgb_light_item");
        assertEquals("breath_warm", item.getKey());
        assertTrue(item.colors[1] == Color.BLUE && item.speed == 8);
    }

    @Test
    public void pictureEffectKeepsIndexSizeAndPhotos() throws Exception {
        PictureEffectSettingActivity picture = Robolectric.buildActivity(PictureEffectSettingActivity.class,
                new Intent().putExtra("extra_effect_index", "3")).setup().get();
        assertEquals(3, picture.effectIndex);

        // The chosen size 96 is saved to preferences and also applied to the bitmaps picked later,
        // as the last two assertions show.
        HostApps.find(picture.findViewById(R.id.picture_sizes), "96").performClick();
        answer(picture, R.id.picture_index, "2");
        assertEquals(2, picture.effectIndex);
        // 99999999999 is beyond the int range (2147483647 at most), and the index stays 2, so an
        // answer that does not fit leaves the earlier value in place.
        answer(picture, R.id.picture_index, "99999999999");
        assertEquals(2, picture.effectIndex);
        answer(picture, R.id.picture_photos, "1");
        // Both picked files are stored for picture 1, the number answered just above.
        pick(picture, Uri.fromFile(MediaRows.file("a.png")), Uri.fromFile(MediaRows.file("b.png")));

        assertEquals("Picture 1: 2 photos, size 96", ((TextView) picture.findViewById(R.id.picture_state)).getText().toString());
        // Index 1 of the static pictureItems holds the bitmap list for picture 1, and its second
        // bitmap is 96 pixels wide.
        assertEquals(96, ((Bitmap) ((ArrayList) PictureEffectSettingActivity.pictureItems.get(1)).get(1)).getWidth());
        assertEquals(96, PreferenceManager.getDefaultSharedPreferences(picture).getInt("pref_picture_effect_size", 0));
    }

    @Test
    public void motionPanelsSlide() {
        PicMotionActivity motion = Robolectric.buildActivity(PicMotionActivity.class).setup().get();
        View preview = motion.views.previewContainer;
        // The first click slides the panels down by the preview's measured height, and the second
        // brings them back to 0.
        for (float down : new float[]{preview.getMeasuredHeight(), 0}) {
            motion.findViewById(R.id.motion_panel).performClick();
            // 400 ms of main-looper time lets the slide animation finish before the offsets are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // Relational operators bind tighter than ==, so this checks two things: the preview is
            // offset exactly when down is positive, and the controls sit at down.
            assertTrue(down > 0 == preview.getTranslationY() > 0 && down == motion.views.controlsView.getTranslationY());
        }
    }

    @Test
    public void previewDownloadsOrTellsTheError() throws Exception {
        // The local server's port is written into the download url template that the preview reads
        // from preferences.
        HttpServer server = HostApps.serveResources();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "live_wallpaper_download_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/wp/live/%s.zip").commit();
        PreviewActivity missing = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("wallpaper_name", "Missing")).setup().get();
        missing.progressButton.performClick();
        HostApps.idle();
        // The download for Missing fails, and the preview shows the toast error.
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("wallpaper_name", "Aurora")).setup().get();
        List<Object> heard = new ArrayList<>();
        PreviewActivity.FilesListener shows = preview.downloadListener;
        // The listener is wrapped so the test records each onFilesReady call while the preview's
        // own handler still runs.
        preview.downloadListener = files -> {
            heard.add(files);
            shows.onFilesReady(files);
        };
        preview.progressButton.performClick();
        HostApps.idle();
        // The server is stopped once the download has been handled; the checks after it read only
        // local state.
        server.stop(0);
        assertEquals("Downloaded", preview.progressButton.getText().toString());
        // Two children in previewView and one recorded call show the downloaded files reached the
        // preview exactly once.
        assertEquals(2, preview.previewView.getChildCount());
        assertEquals(1, heard.size());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(preview).getString("pref_mine_wallpaper_data", "").contains("Aurora"));
    }

    @Test
    public void listBackAndSearchCloseLeave() {
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        HostApps.find(list.getWindow().getDecorView(), "Back").performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        HostApps.find(search.getWindow().getDecorView(), "Close").performClick();
        // Both screens leave by finishing themselves, which isFinishing reports before the
        // activity is destroyed.
        assertTrue(list.isFinishing() && search.isFinishing());
    }

    /** Writes item, reads it back with creator and checks that this writes the same bytes again. */
    private static void trip(Parcelable item, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The position is rewound so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        Parcelable back = (Parcelable) creator.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
        back.writeToParcel(again, 0);
        assertEquals(item.getClass(), back.getClass());
        // Equal bytes after a second write show the round trip loses or alters none of the written
        // fields.
        assertArrayEquals(parcel.marshall(), again.marshall());
    }

    @Test
    public void modelsSurviveParcels() {
        // The catalogue's third entry is a BreathLightItem; setting enabled gives the parcel a
        // non-default flag to carry.
        BreathLightItem breath = (BreathLightItem) LiveEffectItem.catalogue().get(2);
        breath.enabled = true;
        trip(breath, BreathLightItem.CREATOR);
        trip(LiveEffectItem.catalogue().get(0), LiveEffectItem.CREATOR);
        trip(new Image("/p/a.jpg", 5L, "a.jpg", 9L, null), Image.CREATOR);
        CropBitmapItem crop = new CropBitmapItem();
        crop.path = "/p/a.jpg";
        crop.cropped = true;
        crop.uri = Uri.parse("content://media/external/images/media/1");
        trip(crop, CropBitmapItem.CREATOR);
        FreeStyleAppInfo app = new FreeStyleAppInfo();
        app.index = 3;
        trip(app, FreeStyleAppInfo.CREATOR);
    }
}

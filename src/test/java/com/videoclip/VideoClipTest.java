/*
 * Exercises the video pick-and-trim flow, the trimming screen's player and the video and image
 * selectors under Robolectric. The helper video registers a fake media source with Robolectric's
 * metadata retriever, extractor and media player shadows, so VideoClipActivity can read and trim
 * it. The helper clip starts a trim with a chosen range, and until polls the main looper while
 * worker threads run. The selectors read rows that MediaRows puts into a fake MediaStore. Each
 * test checks what the screen shows or the result intent it hands back.
 */
package com.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.a13.launcher.MediaRows;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.launcher.android13.R;
import com.spx.egl.MPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Picking a video, trimming it, its player, and the video and image selectors. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipTest {
    /**
     * One content uri serves the 60 s video; the test that needs a source without samples uses
     * another uri so the two registrations stay apart.
     */
    private static final Uri VIDEO = Uri.parse("content://media/external/video/media/5");

    /** A 60 s video of 640x360 (duration, width, height, frame count) with or without samples. */
    private static void video(Uri uri, boolean samples) {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        String[] values = {"60000", "640", "360", "1800"};
        // The values pair with these keys by index, and the retriever returns each as a string.
        int[] keys = {9, 18, 19, 32};
        for (int i = 0; i < keys.length; i++) {
            ShadowMediaMetadataRetriever.addMetadata(source, keys[i], values[i]);
        }
        if (samples) {
            // The 4096 zero bytes give the extractor a single video/avc track to read; without it
            // the source has metadata but no samples.
            ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 640, 360), new byte[4096]);
        }
        // The player shadow gets the same 60000 duration for this source.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static VideoClipActivity clip(Uri uri, int start, int end) {
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, new Intent().setData(uri)).setup().get();
        ((SeekBar) clip.findViewById(R.id.clip_start)).setProgress(start);
        ((SeekBar) clip.findViewById(R.id.clip_end)).setProgress(end);
        // Done starts the trim with the range set on the two seek bars, in the same units as the
        // 60000 duration.
        clip.findViewById(R.id.clip_done).performClick();
        return clip;
    }

    /** Runs the main thread until done holds (the work is on other threads), at most 5 s. */
    private static void until(BooleanSupplier done) throws Exception {
        // 250 rounds of 20 ms sleep bound the wait, and the loop returns silently on timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs what the workers posted back to the main thread, such as finishing the
            // activity or hiding the mask.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickOpensSelectorThenTrim() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.video_pick).performClick();
        String asked = shadowOf(main).getLastRequestedPermission().requestedPermissions[0];
        // The permission the click asked for is granted under request code 1002 (0 is
        // PackageManager.PERMISSION_GRANTED), which lets the selector open.
        main.onRequestPermissionsResult(1002, new String[]{asked}, new int[]{0});

        Intent selector = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VideoSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // The selector's answer is fed back, and the next activity started for a result is the
        // trim screen for the same uri.
        shadowOf(main).receiveResult(selector, Activity.RESULT_OK, new Intent().setData(VIDEO));
        Intent trim = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(VIDEO, trim.getData());
        shadowOf(main).receiveResult(trim, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///c/clip.mp4")));
        // The trimmed clip's file uri is shown as its path, /c/clip.mp4.
        assertEquals("/c/clip.mp4", ((TextView) main.findViewById(R.id.video_clip_path)).getText().toString());
    }

    @Test
    public void trimTakesThreeToThirtySeconds() throws Exception {
        video(VIDEO, true);
        // 10000 to 45000 spans 35 s, which is refused with only the toast.
        VideoClipActivity tooLong = clip(VIDEO, 10000, 45000);
        assertEquals(tooLong.getString(R.string.toast_time_not_correct), ShadowToast.getTextOfLatestToast());

        // 10000 to 20000 spans 10 s and is accepted; the loading mask shows while the trim runs
        // off the main thread.
        VideoClipActivity clip = clip(VIDEO, 10000, 20000);
        assertEquals(View.VISIBLE, clip.binding.loadingMask.getVisibility());
        until(clip::isFinishing);
        // Robolectric's extractor gives every sample the time 0, before the start.
        assertEquals("0%", clip.binding.progressView.getText().toString());
        // The finished activity returns its output file as a file uri.
        assertEquals(Uri.fromFile(new File(clip.outputPath())), shadowOf(clip).getResultIntent().getData());

        Uri noSamples = Uri.parse("content://media/external/video/media/6");
        video(noSamples, false);
        // 0 to 5000 spans 5 s, within range, yet this source has no track, so the trim fails,
        // hides the mask and toasts the failure.
        VideoClipActivity broken = clip(noSamples, 0, 5000);
        until(() -> broken.binding.loadingMask.getVisibility() == View.GONE);
        assertEquals(broken.getString(R.string.video_clip_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerRendersUntilSurfaceGoes() throws Exception {
        video(VIDEO, true);
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, new Intent().setData(VIDEO)).setup().get();
        MPlayerView player = clip.findViewById(R.id.clip_player);
        SurfaceTexture surface = new SurfaceTexture(0);
        // Handing the player a 540x960 surface starts playback; the renderer's input size comes
        // from the video's 640x360 metadata and its output size from the surface.
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 540, 960);
        until(player.player.mediaPlayer::isPlaying);
        assertTrue(player.player.mediaPlayer.isPlaying());
        assertEquals(640, player.renderer.inputSize.width);
        assertEquals(960, player.renderer.outputSize.height);
        player.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface);
        // Destroying the surface stops the render loop.
        assertTrue(!player.isRunning);
    }

    @Test
    public void videoSelectorListsMediaStore() throws Exception {
        MediaRows.install();
        Uri party = MediaRows.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, "party.mp4");
        MediaRows.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, "beach.mp4");
        VideoSelectorActivity selector = Robolectric.buildActivity(VideoSelectorActivity.class).setup().get();
        HostApps.settle();

        assertEquals(2, selector.adapter.getItemCount());
        HostApps.find(selector.getWindow().getDecorView(), "party.mp4").performClick();
        // Clicking an entry returns its MediaStore uri at once.
        assertEquals(party, shadowOf(selector).getResultIntent().getData());
    }

    @Test
    public void imageSelectorByFolderAndConfirm() throws Exception {
        MediaRows.install();
        long id = 0;
        for (String path : new String[]{"DCIM/a.jpg", "DCIM/b.jpg", "Pictures/c.jpg"}) {
            // Ids 1 to 3 go to a.jpg, b.jpg and c.jpg in that order.
            MediaRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ++id, path);
        }
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        HostApps.settle();
        ViewGroup list = selector.findViewById(R.id.selector_images);
        // c.jpg, added last with the highest id, is the first child.
        assertEquals("c.jpg", ((TextView) list.getChildAt(0)).getText().toString());

        selector.findViewById(R.id.selector_folder).performClick();
        HostApps.settle();
        HostApps.find(selector.folderList, "DCIM").performClick();
        HostApps.settle();
        // Choosing a folder hides the folder list and shows only that folder's two images.
        assertEquals(View.GONE, selector.folderList.getVisibility());
        assertEquals(2, list.getChildCount());
        CheckedTextView b = (CheckedTextView) HostApps.find(list, "b.jpg");
        b.performClick();
        assertTrue(b.isChecked());

        selector.findViewById(R.id.selector_confirm).performClick();
        ArrayList<Image> picked = shadowOf(selector).getResultIntent().getParcelableArrayListExtra("select_result");
        // Confirm returns the checked images as a Parcelable list under select_result, and only
        // b.jpg was checked.
        assertTrue(picked.size() == 1 && picked.get(0).path.endsWith("DCIM/b.jpg"));
    }
}

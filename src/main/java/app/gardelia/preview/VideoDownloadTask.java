/*
 * The worker thread fetches a missing thumbnail, then the video, publishing percent progress that
 * moves the button. The UI thread then reports the outcome and broadcasts download_video on
 * success. The caller sets every public field before execute: the strong activity field supplies
 * the Context, and activityRef serves only the liveness checks. The thumbnail is optional: its
 * failure is printed and does not change the result.
 */
package app.gardelia.preview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.launcher.android13.R;
import com.launcher.theme.store.livewallpaper.gardelia.DownloadProgressButton;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Downloads a video wallpaper's thumbnail and video into GardeLia/ under the app's external
 * files directory. The result is 1 when the video was downloaded, 0 when the video file already
 * existed, -1 when the video download threw, and null when the activity was gone or the task
 * cancelled before any I/O.
 */
public final class VideoDownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Supplies the Context for storage paths, broadcasts and messages.
     */
    public VideoPreviewActivity activity;
    public String videoUrl;
    public String thumbUrl;
    public String fileName;
    public DownloadProgressButton button;
    /**
     * Checked before any I/O and again before the result is shown.
     */
    public WeakReference<VideoPreviewActivity> activityRef;

    @Override
    public final Integer doInBackground(String... strings) {
        Activity act = activityRef.get();
        // Checked once only. A cancel or finish after this point does not stop the copy loops.
        if (act == null || act.isFinishing() || isCancelled()) {
            return null;
        }

        String url = videoUrl;
        String thumbsUrl = thumbUrl;
        Context context = activity;
        File videoFile;
        String extStorageDirectory = context.getExternalFilesDir(null) + "/";

        // Example: fileName abc gives GardeLia/abc.mp4 and GardeLia/abc.jpg under the external
        // files directory.
        String localVideoPath = "GardeLia/" + fileName + ".mp4";
        String localPhotoPath = "GardeLia/" + fileName + ".jpg";
        File destDir = new File(extStorageDirectory + "GardeLia/");
        // mkdir creates only the last level, so the parent directory must already exist.
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        File photoFile = new File(extStorageDirectory + localPhotoPath);
        // An existing thumbnail is reused as is.
        if (!photoFile.exists()) {
            try {
                URL urlPhoto = new URL(thumbsUrl);
                // This connection is only opened and connected. The bytes come from a second
                // stream obtained through openStream.
                URLConnection conn = urlPhoto.openConnection();
                conn.connect();
                InputStream inputPhoto = new BufferedInputStream(urlPhoto.openStream(), 8192);
                photoFile.createNewFile();
                OutputStream outputPhoto = new FileOutputStream(photoFile);

                byte[] dataPhoto = new byte[1024];
                int tempPhoto;
                while ((tempPhoto = inputPhoto.read(dataPhoto)) != -1) {
                    outputPhoto.write(dataPhoto, 0, tempPhoto);
                }

                outputPhoto.flush();
                outputPhoto.close();
                inputPhoto.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        videoFile = new File(extStorageDirectory + localVideoPath);
        // An existing video file, even one left from an earlier run, returns 0 without any network
        // access.
        if (!videoFile.exists()) {
            try {
                URL urlVideo = new URL(url);
                URLConnection conn = urlVideo.openConnection();
                conn.connect();

                // getContentLength returns -1 when the length is unknown or exceeds
                // Integer.MAX_VALUE.
                int length = conn.getContentLength();

                InputStream inputVideo = new BufferedInputStream(urlVideo.openStream(), 8192);
                videoFile.createNewFile();
                OutputStream outputVideo = new FileOutputStream(videoFile);

                byte[] dataVideo = new byte[1024];
                long totalVideo = 0;
                int countVideo;
                while ((countVideo = inputVideo.read(dataVideo)) != -1) {
                    // Kept as a long so totalVideo * 100 cannot overflow on large files. Example:
                    // 512000 of 2048000 bytes gives 25.
                    totalVideo += countVideo;
                    // Without a declared length (-1) the progress stays at 0.
                    int progressVideo = length > 0 ? (int) (totalVideo * 100 / length) : 0;
                    // One update is published per read of up to 1024 bytes, so many updates repeat
                    // the same percentage.
                    publishProgress(progressVideo);
                    outputVideo.write(dataVideo, 0, countVideo);
                }

                outputVideo.flush();
                outputVideo.close();
                inputVideo.close();

                // Sends a media-scan broadcast for the new file, restricted by setPackage to this
                // package's receivers.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(videoFile));
                mediaScanIntent.setPackage(context.getPackageName());
                context.sendBroadcast(mediaScanIntent);

                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // A partial video would count as downloaded next time.
                videoFile.delete();
                return -1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        if (!isCancelled()) {
            // doInBackground always publishes a single value, so only the else branch runs here
            // and sets the button. A call with two or more values never touches the button.
            if (values.length > 1) {
                int progress = values[1];
                if (progress == -1) {
                    return;
                }
            } else {
                float progress = values[0];
                button.setProgress(progress);
            }
            super.onProgressUpdate(values);
        }
    }

    @Override
    public final void onPreExecute() {
        // switch the button into the downloading state and stop its running animations
        if (button.state != 1) {
            // State 1 marks the button as downloading. Animators already started are ended so they
            // stop writing into the button.
            button.state = 1;
            button.invalidate();
            ArrayList<ValueAnimator> animators = button.animators;
            if (animators != null) {
                for (ValueAnimator animator : animators) {
                    if (animator != null && animator.isStarted()) {
                        animator.end();
                    }
                }
            }
        }
        // Progress restarts at 0 even when the button was already in state 1.
        button.setProgress(0);
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Integer result) {
        // The outcome is dropped if the activity is gone or finishing, so no message shows after
        // the screen closes.
        Activity act = activityRef.get();
        if (act == null || act.isFinishing()) {
            return;
        }

        Context context = activity;

        switch (result) {
            case 1:
                com.bumptech.glide.f_2.y(context, R.string.download_success, Toast.LENGTH_LONG).show();
                // Only success broadcasts download_video within this package. The existing-file
                // and error cases just show their message.
                Intent broadIntent = new Intent("download_video");
                broadIntent.setPackage(context.getPackageName());
                context.sendBroadcast(broadIntent);
                break;
            case -1:
                com.bumptech.glide.f_2.y(context, R.string.error, Toast.LENGTH_LONG).show();
                break;
            case 0:
                com.bumptech.glide.f_2.y(context, R.string.download_existed, Toast.LENGTH_LONG).show();
                break;
        }
        super.onPostExecute(result);
    }
}

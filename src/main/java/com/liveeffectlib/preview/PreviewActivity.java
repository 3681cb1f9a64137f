/*
 * Shows a live wallpaper's layer images and lets the user download them. onCreate shows the layer
 * files it finds and the loading indicator when there are none. A tap while the button's state is
 * 0 starts download, which streams the zip on an executor, reports each chunk's percentage,
 * unpacks it and passes a fresh result of the same lookup to the callback, always on the UI
 * thread. The zip is deleted afterwards whether or not the transfer worked.
 */
package com.liveeffectlib.preview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.callback2.TaggedCallback;

import com.a13.launcher.welcomeguide.WallpaperSelectFragment;
import com.bumptech.glide.e;
import com.bumptech.glide.f_2;
import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The preview of a live wallpaper (extras wallpaper_name, wallpaper_type), whose files are
 * downloaded on demand: the download button with its progress, the wallpaper's layers and the
 * loading indicator. The zip of its layers comes from the address in the preference
 * live_wallpaper_download_url, with %s for the name.
 */
public class PreviewActivity extends AppCompatActivity {
    public WallpaperItem wallpaperItem;
    public ProgressButton progressButton;
    public LayerView previewView;
    public View loadingView;
    public FilesListener downloadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_wallpaper_preview);
        wallpaperItem = new WallpaperItem(getIntent().getStringExtra("wallpaper_name"));
        wallpaperItem.type = getIntent().getIntExtra("wallpaper_type", 0);
        progressButton = findViewById(R.id.preview_download);
        previewView = findViewById(R.id.preview_layers);
        loadingView = findViewById(R.id.preview_loading);
        // A null list is ignored, leaving the current layers shown.
        downloadListener = files -> {
            if (files != null) {
                previewView.setImages(files);
            }
        };
        ArrayList layers = e.h(this, wallpaperItem.type, wallpaperItem.name);
        previewView.setImages(layers);
        // The indicator is visible only when the lookup returned no layers.
        showLoading(layers.isEmpty());
        TaggedCallback callback = new TaggedCallback(this, 0);
        progressButton.setOnClickListener(v -> {
            // Only state 0 starts a download; download moves the button to state 1 at once, so
            // further taps during the transfer do nothing.
            if (progressButton.state == 0) {
                download(callback);
            }
        });
    }

    /** Fetches the wallpaper's zip on the task thread and unpacks it into the wallpaper's folder. */
    private void download(TaggedCallback callback) {
        // Blocked before the task is queued, so quick repeated taps cannot start two transfers.
        progressButton.setClickable(false);
        progressButton.setState(1);
        // The saved address, or the built-in string when none is saved, has its %s replaced by the
        // wallpaper's name.
        String url = String.format(PreferenceManager.getDefaultSharedPreferences(this).getString(
                "live_wallpaper_download_url", getString(R.string.live_wallpaper_download_url)), wallpaperItem.name);
        String folder = e.G(this, wallpaperItem.name);
        // The zip lies next to the target folder, named after it with ".zip" appended.
        File zip = new File(folder + ".zip");
        f_2.EXECUTOR.execute(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                // This is -1 when the server sends no length.
                long total = connection.getContentLengthLong();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[8192];
                    // Ends when read returns -1 at end of stream; a read of 0 also ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Dividing by at least done keeps the value at or below 100: total 1000
                        // and done 250 give 25, and an unknown total of -1 makes every chunk
                        // report 100.
                        int percent = (int) (done * 100 / Math.max(total, done));
                        // percent is fixed per chunk, so each posted update carries its own value;
                        // views are only touched on the UI thread.
                        runOnUiThread(() -> callback.onWeatherFinish(percent));
                    }
                }
                // Unpacked only after the try block has closed both streams, so the whole zip is
                // on disk.
                WallpaperSelectFragment.upZipFile(zip, folder);
                runOnUiThread(() -> callback.applyWallpaperList(e.h(this, wallpaperItem.type, wallpaperItem.name)));
            } catch (IOException ex) {
                // An I/O failure in the transfer or while unpacking ends in one error callback on
                // the UI thread.
                runOnUiThread(callback::showError);
            } finally {
                // Runs on success and on failure, so the zip is removed in both cases.
                zip.delete();
            }
        });
    }

    public void showLoading(boolean loading) {
        // Null-checked in case the layout has no loading view.
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** Told the wallpaper's files once they are on disk. */
    public interface FilesListener {
        void onFilesReady(ArrayList files);
    }

    /** The download button: its state (0 to download, 3 downloaded) and the progress it shows. */
    public static class ProgressButton extends AppCompatButton {
        public int state;

        public ProgressButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setProgress(String text, int progress) {
            // Appends the number and a percent sign: "Loading " and 40 give "Loading 40%".
            setText(text + progress + "%");
        }

        public void setState(int state) {
            this.state = state;
            // In state 1 the text is left to setProgress; state 3 shows "Downloaded", any other
            // state "Download".
            if (state != 1) {
                setText(state == 3 ? "Downloaded" : "Download");
            }
        }
    }

    /** Shows the wallpaper's layer images, back to front. */
    public static class LayerView extends FrameLayout {

        public LayerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setImages(ArrayList files) {
            // Old layers go first, so a null list leaves the view empty.
            removeAllViews();
            if (files != null) {
                for (Object file : files) {
                    ImageView layer = new ImageView(getContext());
                    layer.setImageBitmap(BitmapFactory.decodeFile(((File) file).getPath()));
                    // Each layer fills the frame and later children draw over earlier ones, so the
                    // first file is the back layer.
                    addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        }
    }
}

package com.lib.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.a13.launcher.widget.custom.DispatchRunnable;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the images and files of downloadable resources (icon decorators, widget styles).
 * Companion is the instance that Kotlin callers see as the class's companion.
 */
public final class Request {

    public static final Request Companion = new Request();

    /** Views showing a resource's preview, by resource name, refreshed once it is downloaded. */
    public static final HashMap<String, ArrayList<WeakReference<View>>> previewViews = new HashMap<>();

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Told how a download ended. */
    public interface DownloadCallback {
        void onDownloaded(File file);

        void onFailed(IOException error);
    }

    /** Shows an image (url or file path) in an ImageView, with the resource's preview while it loads. */
    public void loadImage(Context context, View view, String data, String previewUrl) {
        Glide.with(context).load(data).thumbnail(Glide.with(context).load(previewUrl)).into((ImageView) view);
    }

    public static void loadPreview(Context context, View view, File file) {
        Glide.with(context).load(file).into((ImageView) view);
    }

    /**
     * Downloads url into file off the main thread. On the main thread afterwards, the file's path is
     * stored under its name and the views waiting for it are refreshed, then the callback is told.
     */
    public static void download(Context context, String url, File file, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> {
                    new DispatchRunnable(context, file, file.getName()).run();
                    callback.onDownloaded(file);
                });
            } catch (IOException e) {
                file.delete();
                main.post(() -> callback.onFailed(e));
            }
        });
    }
}

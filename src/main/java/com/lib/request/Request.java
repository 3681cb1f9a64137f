package com.lib.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.a13.launcher.widget.custom.DispatchRunnable;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loads the images and files of downloadable resources (icon decorators, widget styles).
 * Companion is the instance that Kotlin callers see as the class's companion.
 */
public final class Request {

    public static final Request Companion = new Request();

    /** Views showing a resource's preview, by resource name, refreshed once it is downloaded. */
    public static final HashMap<String, ArrayList<WeakReference<View>>> previewViews = new HashMap<>();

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
     * Downloads the zip at url and unpacks its files into the folder file, on the task thread. On
     * the main thread afterwards, the folder's path is stored under its name and the views waiting
     * for it are refreshed, then the callback is told.
     */
    public static void download(Context context, String url, File file, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File part = new File(file.getPath() + ".part");
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            try {
                part.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (ZipInputStream in = new ZipInputStream(connection.getInputStream())) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        if (!entry.isDirectory()) {
                            Files.copy(in, new File(part, new File(entry.getName()).getName()).toPath());
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(file)) {
                    throw new IOException("Cannot move " + part + " to " + file);
                }
                main.post(() -> {
                    new DispatchRunnable(context, file, file.getName()).run();
                    callback.onDownloaded(file);
                });
            } catch (IOException e) {
                for (File f : part.listFiles()) {
                    f.delete();
                }
                part.delete();
                main.post(() -> callback.onFailed(e));
            }
        });
    }
}

package com.bumptech.glide;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.ResponseCallback;

/**
 * The app's background tasks (its own class under a shortened name, not Glide's).
 */
public class f_2 {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Runs a task off the main thread. */
    public static void n(Runnable task, Object unused) {
        EXECUTOR.execute(task);
    }

    /** Fetches a URL off the main thread and hands the body to the callback (nothing on failure). */
    public static void m(String url, Bundle params, ResponseCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    callback.back(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                Log.w("f_2", "fetch " + url + ": " + e);
            }
        });
    }

    /** Saves text as the named file among the app's files. */
    public static void D(Context context, String text, String fileName) {
        try {
            Files.write(new File(context.getFilesDir(), fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("f_2", "save " + fileName + ": " + e);
        }
    }

    /** The named file among the app's files, or null when there is none. */
    public static File i(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.exists() ? file : null;
    }

    /** A file's text, or null when it can't be read. */
    public static String w(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static Toast z(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast y(Context context, int textRes, int duration) {
        return Toast.makeText(context, textRes, duration);
    }

    /** Stores the video wallpaper's file path, which the video wallpaper service reads. */
    public static void F(Context context, String path) {
        context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit().putString("video_path", path).commit();
    }

    /** Stores the video wallpaper's name beside its path. */
    public static void E(Context context, String name) {
        context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit().putString("video_name", name).commit();
    }

    /** Whether this app's service of that class name is running. */
    public static boolean u(Context context, String className) {
        return util.CollectionUtils.isServiceRunning(context, className);
    }
}

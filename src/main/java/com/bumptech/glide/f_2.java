package com.bumptech.glide;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
}

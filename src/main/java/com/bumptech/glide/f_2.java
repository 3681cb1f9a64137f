package com.bumptech.glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    public static void m(String url, android.os.Bundle params, tasks.ResponseCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                try (java.io.InputStream in = connection.getInputStream()) {
                    callback.back(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                } finally {
                    connection.disconnect();
                }
            } catch (java.io.IOException e) {
                android.util.Log.w("f_2", "fetch " + url + ": " + e);
            }
        });
    }
}

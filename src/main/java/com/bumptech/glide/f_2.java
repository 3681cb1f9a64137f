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
}

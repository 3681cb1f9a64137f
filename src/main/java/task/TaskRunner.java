package task;

import com.bumptech.glide.f_2;

/**
 * Runs the theme receiver's slow work off the main thread.
 */
public class TaskRunner {

    public static void post(Runnable task) {
        f_2.n(task, null);
    }
}

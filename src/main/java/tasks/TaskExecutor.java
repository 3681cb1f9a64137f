package tasks;

import com.bumptech.glide.f_2;

/** Runs tasks one after another off the main thread. */
public class TaskExecutor {

    public static void execute(Runnable task) {
        f_2.n(task, null);
    }
}

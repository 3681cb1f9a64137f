package utils;

/** Runs tasks one after another on the app's task thread. */
public class TaskRunner {

    public static void run(Runnable task) {
        com.bumptech.glide.f_2.EXECUTOR.execute(task);
    }
}

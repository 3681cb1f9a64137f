package u2;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** Glide's callback executors under the app's name: a = the main thread, b = the calling thread. */
public final class i_2 {
    public static final Executor a = Executors.mainThreadExecutor();
    public static final Executor b = Executors.directExecutor();
}

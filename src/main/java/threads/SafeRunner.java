package threads;

import app.billing.TaskRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Makes the loader's threads: each runs its job through TaskRunnable 3, which hands failures to
 * errorHandler and, if asked, forbids network use on the thread.
 */
public final class SafeRunner implements java.util.concurrent.ThreadFactory {
    public final boolean preventNetworkOperations;
    public final GlideExecutor.UncaughtThrowableStrategy errorHandler;

    public SafeRunner(boolean preventNetworkOperations, GlideExecutor.UncaughtThrowableStrategy errorHandler) {
        this.preventNetworkOperations = preventNetworkOperations;
        this.errorHandler = errorHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunnable(3, this, runnable));
    }
}

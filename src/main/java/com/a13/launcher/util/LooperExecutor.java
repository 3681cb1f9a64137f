/*
 * Wraps a Handler on the given looper, and submit wraps a callable in a FutureTask and passes it
 * to execute.
 */
package com.a13.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on a looper's thread; a task given on that thread runs at once.
 */
public class LooperExecutor implements Executor {

    private final Handler mHandler;

    public LooperExecutor(Looper looper) {
        mHandler = new Handler(looper);
    }

    @Override
    public void execute(Runnable runnable) {
        // On the looper's own thread the task runs inline, so a future from submit is already done
        // when submit returns, and get does not wait on a queue the caller is blocking.
        if (mHandler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        execute(future);
        return future;
    }
}

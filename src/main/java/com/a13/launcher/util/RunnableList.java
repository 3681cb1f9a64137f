package com.a13.launcher.util;

import java.util.ArrayList;

/**
 * Tasks kept to run together; once they have run, a task added later runs at once.
 */
public class RunnableList {

    private final ArrayList<Runnable> mList = new ArrayList<>();
    private boolean mDestroyed;

    public synchronized void add(Runnable runnable) {
        if (mDestroyed) {
            runnable.run();
        } else {
            mList.add(runnable);
        }
    }

    public void executeAllAndDestroy() {
        ArrayList<Runnable> tasks;
        synchronized (this) {
            mDestroyed = true;
            tasks = new ArrayList<>(mList);
            mList.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}

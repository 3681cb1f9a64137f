package app.util;

import com.da.config.activity.AppRecommendActivity;

import app.callback.AppActionHandler;

import java.io.File;

/**
 * Work handed to the UI thread; kind 10 shows a recommended app's downloaded resource file.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DeferredAction(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((AppRecommendActivity) ((AppActionHandler) owner).target).showResource((File) arg);
    }
}

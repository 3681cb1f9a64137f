package com.a13.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

import com.a13.launcher.util.MainThreadInitializedObject;

import java.util.HashMap;
import java.util.function.Function;

/**
 * The context a preview is built in: it keeps its own launcher objects, so that the preview's
 * theme does not reach the home screen, and drops them when the preview ends.
 */
public class LauncherPreviewRenderer$PreviewContext extends ContextWrapper {

    private final HashMap<MainThreadInitializedObject, Object> mObjects = new HashMap<>();

    public LauncherPreviewRenderer$PreviewContext(Context base) {
        super(base);
    }

    public synchronized <T> T getObject(MainThreadInitializedObject<T> key, Function<Context, T> provider) {
        return (T) mObjects.computeIfAbsent(key, k -> provider.apply(this));
    }

    public synchronized void onDestroy() {
        mObjects.clear();
    }
}

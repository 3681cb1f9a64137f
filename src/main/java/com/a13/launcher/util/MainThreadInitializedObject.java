package com.a13.launcher.util;

import android.content.Context;

import com.a13.launcher.graphics.LauncherPreviewRenderer$PreviewContext;

import java.util.function.Function;

/**
 * One object per process, made from the application context on first use; a preview context
 * keeps objects of its own.
 */
public class MainThreadInitializedObject<T> {

    private final Function<Context, T> mProvider;
    private T mValue;

    public MainThreadInitializedObject(Function<Context, T> provider) {
        mProvider = provider;
    }

    public synchronized T get(Context context) {
        if (context instanceof LauncherPreviewRenderer$PreviewContext) {
            return ((LauncherPreviewRenderer$PreviewContext) context).getObject(this, mProvider);
        }
        if (mValue == null) {
            mValue = mProvider.apply(context.getApplicationContext());
        }
        return mValue;
    }
}

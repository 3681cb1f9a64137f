package androidx.constraintlayout.motion.widget;

import android.graphics.Bitmap;

import app.thumbnail.BitmapCallback;

/** Work posted to the main thread (the app's class under a shortened name): kind 16 hands a bitmap to its callback. */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((BitmapCallback) target).onBitmapLoaded((Bitmap) arg);
    }
}

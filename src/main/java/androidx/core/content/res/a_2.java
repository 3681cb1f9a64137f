package androidx.core.content.res;

import com.android.wallpaper.module.BitmapCallback;

/** Kind 5: tells a bitmap callback of the error that stopped its bitmap (the app's own class under a shortened name). */
public final class a_2 implements Runnable {
    private final BitmapCallback callback;
    private final Throwable error;

    public a_2(int kind, BitmapCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}

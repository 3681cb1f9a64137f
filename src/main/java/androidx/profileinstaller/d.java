package androidx.profileinstaller;

import android.graphics.Bitmap;

import app.thumbnail.BitmapCallback;

import com.a13.launcher.BubbleTextView;
import com.a13.launcher.ShortcutInfo;

/**
 * The app's small tasks, chosen by kind (its own class under a shortened name). Kind 3 shows a
 * shortcut on its icon view, kind 5 gives a bitmap to its callback.
 */
public final class d implements Runnable {

    private final int kind;
    private final Object first;
    private final Object second;

    public d(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((BubbleTextView) first).applyFromShortcutInfo((ShortcutInfo) second, false);
                break;
            case 5:
                ((BitmapCallback) first).onBitmapLoaded((Bitmap) second);
                break;
        }
    }
}

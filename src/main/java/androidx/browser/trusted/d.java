package androidx.browser.trusted;

import android.os.Bundle;

import androidx.window.embedding.f_2;

import java.util.List;

import options.OptionsCallback;

/**
 * Hands a result to its callback on the thread it runs on (the app's own class under a shortened
 * name): kind 20 loaded options to an OptionsCallback, kind 23 a launcher preview to an f_2, if any.
 */
public final class d implements Runnable {
    private final int kind;
    private final Object callback;
    private final Object result;

    public d(int kind, Object callback, Object result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((OptionsCallback) callback).onOptionsLoaded((List) result);
                break;
            case 23:
                if (callback != null) {
                    ((f_2) callback).onPreviewResult((Bundle) result);
                }
                break;
        }
    }
}

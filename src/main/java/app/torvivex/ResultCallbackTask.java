/*
 * Delivers a loaded option list to an OptionsCallback when run; IconSelectTask posts it to the
 * main looper.
 */
package app.torvivex;

import java.util.List;

import options.OptionsCallback;

public final class ResultCallbackTask implements Runnable {
    public final int mode;
    public final OptionsCallback callback;
    public final List options;

    public ResultCallbackTask(OptionsCallback callback, List options, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 treats null and empty lists alike as failure and calls onError; a null
            // callback drops the result without any call.
            case 0:
                if (this.callback != null) {
                    if (this.options != null && !this.options.isEmpty()) {
                        this.callback.onOptionsLoaded(this.options);
                        break;
                    }
                    this.callback.onError(null);
                    break;
                }
                break;
            default:
                // Other modes pass the list through unchecked, so the callback may receive null or
                // an empty list.
                final OptionsCallback callback = this.callback;
                if (callback != null) {
                    callback.onOptionsLoaded(this.options);
                    break;
                }
                break;
        }
    }
}

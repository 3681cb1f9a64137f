package app.views;

import android.view.View;

/**
 * A feature's switch view and the callback listening to it, if any.
 */
public final class ViewCallbackHelper {
    public final View view;
    public Object callback;

    public ViewCallbackHelper(View view) {
        this.view = view;
    }
}

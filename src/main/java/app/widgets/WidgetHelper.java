package app.widgets;

import android.view.View;

/**
 * A widget's feature view and the callback listening to it, if any.
 */
public final class WidgetHelper {
    public final View view;
    public Object callback;

    public WidgetHelper(View view) {
        this.view = view;
    }
}

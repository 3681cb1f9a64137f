package themestore;

import android.app.Activity;

/**
 * The theme store screen that a button acts on.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}

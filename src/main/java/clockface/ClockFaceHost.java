package clockface;

import android.app.Activity;

/**
 * The activity that hosts the clock-face page and takes its result.
 */
public final class ClockFaceHost {
    public final Activity activity;

    public ClockFaceHost(Activity activity) {
        this.activity = activity;
    }
}

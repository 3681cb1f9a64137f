package rgblight;

import android.app.Activity;
import android.view.View;

/**
 * One colour of the RGB light: its place in the activity's colours, and the chip showing it.
 */
public final class ColorSlot {
    public final Activity activity;
    public final int index;
    public final View colorView;

    public ColorSlot(Activity activity, int index, View colorView) {
        this.activity = activity;
        this.index = index;
        this.colorView = colorView;
    }
}

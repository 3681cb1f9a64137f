package preview;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Theme lookups of the wallpaper section.
 */
public class ActivityLauncher {

    /** The colour the context's theme gives the attribute, or 0 when it gives none. */
    public static int getColorAttr(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }
}

package shape;

import android.content.Context;
import android.preference.PreferenceManager;

import adaptiveshape.AdaptiveIconShape;

/**
 * The icon shape chosen in the launcher's settings ("pref_override_icon_shape", by its label).
 */
public final class ShapePrefs {

    public static boolean isShapeEnabled(Context context) {
        return getShape(context) != AdaptiveIconShape.NONE;
    }

    public static AdaptiveIconShape getShape(Context context) {
        return AdaptiveIconShape.fromLabel(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_override_icon_shape", AdaptiveIconShape.NONE.label));
    }
}

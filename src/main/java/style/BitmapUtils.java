package style;

import android.content.Context;
import android.preference.PreferenceManager;

public class BitmapUtils {

    /** Whether the applied theme is the Oppo theme, on the O launcher. */
    public static void setOppoThemeApplied(Context context, boolean applied) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_oppo_theme_applied", applied).commit();
    }
}

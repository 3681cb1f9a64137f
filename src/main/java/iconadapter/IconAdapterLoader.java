package iconadapter;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The icon adapter: a JSON config that tells how app icons are fitted to the theme.
 */
public class IconAdapterLoader {

    public static void loadAdapterSleeps(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_icon_adapter", json).commit();
    }
}

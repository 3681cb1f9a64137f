package settings;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * An on/off setting kept in the default preferences under its key.
 */
public final class SwitchStore {
    private final Context context;
    private final String key;

    public SwitchStore(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public boolean isEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /** True when the value was written. */
    public boolean setEnabled(boolean enabled) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, enabled).commit();
    }
}

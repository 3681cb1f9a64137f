/*
 * Keeps one process-wide instance, built on the first getInstance call, and writes each boolean
 * into a named private preference file with apply, so the disk write finishes in the background.
 */
package prefs;

import android.content.Context;

/** Writes values into the app's named preference files. */
public class PrefHelper {
    private static PrefHelper instance;
    private final Context context;

    private PrefHelper(Context context) {
        this.context = context;
    }

    public static synchronized PrefHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's means the static instance
            // never holds on to an activity.
            instance = new PrefHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void putBoolean(String prefsName, String key, boolean value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

package prefs;

import android.content.Context;

/**
 * Gives the picker's preferences object.
 */
public interface PreferencesFactory {
    WallpaperPreferences getPreferences(Context context);
}

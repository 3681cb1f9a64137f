package injection;

import prefs.PreferencesFactory;

/**
 * Reaches the wallpaper module installed at process start.
 */
public final class InjectorHolder {

    public static PreferencesFactory getInjector() {
        return sources.ImageSources.getInjector();
    }
}

package app.inject;

import prefs.PreferencesFactory;

/**
 * Reaches the wallpaper module installed at process start.
 */
public final class InjectorProvider {

    public static PreferencesFactory getInjector() {
        return sources.ImageSources.getInjector();
    }
}

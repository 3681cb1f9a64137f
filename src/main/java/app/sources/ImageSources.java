package app.sources;

import android.content.Context;

import prefs.PreferencesFactory;

/**
 * Reaches the picker's preferences through the wallpaper module installed at process start.
 */
public final class ImageSources {
    private static final ImageSources INSTANCE = new ImageSources();

    public static ImageSources getInstance() {
        return INSTANCE;
    }

    public Object forContext(Context context) {
        return ((PreferencesFactory) injection.ImageSources.moduleProvider).getPreferences(context);
    }
}

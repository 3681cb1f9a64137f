package sources;

import android.content.res.Resources;

import com.android.wallpaper.module.Injector;

import prefs.PreferencesFactory;

/**
 * Reaches the wallpaper module installed at process start, and holds the screen's width and
 * density for laying out wallpaper grids.
 */
public final class ImageSources {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static Injector getInstance() {
        return injection.ImageSources.moduleProvider;
    }

    public static PreferencesFactory getInjector() {
        return (PreferencesFactory) injection.ImageSources.moduleProvider;
    }
}

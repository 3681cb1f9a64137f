package app.injection;

import com.android.wallpaper.module.WallpaperModuleImpl;

/** Reaches the wallpaper module installed at process start, for the thumbnail code. */
public final class ImageSources {

    public static WallpaperModuleImpl getInstance() {
        return injection.ImageSources.moduleProvider;
    }
}

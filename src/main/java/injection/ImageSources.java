package injection;

import com.android.wallpaper.module.WallpaperModuleImpl;

/**
 * Holds the wallpaper module that the application installs at process start.
 */
public class ImageSources {
    public static WallpaperModuleImpl moduleProvider;
}

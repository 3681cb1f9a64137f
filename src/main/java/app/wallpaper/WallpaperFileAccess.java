package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;

/**
 * Opens the files of the wallpapers that are set.
 */
public class WallpaperFileAccess {
    private final Context context;

    public WallpaperFileAccess(Context context) {
        this.context = context;
    }

    /** The file of the home (1) or lock (2) wallpaper, or null when none is set or it can't be read. */
    public ParcelFileDescriptor openWallpaperFile(int which) {
        try {
            return WallpaperManager.getInstance(context).getWallpaperFile(which);
        } catch (SecurityException e) {
            return null;
        }
    }
}

package store;

import android.content.Context;
import android.text.TextUtils;

import util.DeviceUtils;

/**
 * The live wallpaper in use.
 */
public final class WallpaperStore {

    /** Whether the named wallpaper is the live wallpaper in use. */
    public static boolean contains(Context context, String name) {
        return TextUtils.equals(DeviceUtils.getLiveWallpaperName(context), name);
    }
}

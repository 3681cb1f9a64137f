package wallpaper;

import android.content.Context;

/**
 * The theme receiver's names for the live wallpaper settings of util.DeviceUtils.
 */
public class DeviceUtils {

    public static void setWallpaperType(Context context, int type) {
        util.DeviceUtils.setLiveWallpaperType(context, type);
    }

    public static void setWallpaperName(Context context, String name) {
        util.DeviceUtils.setLiveWallpaperName(context, name);
    }
}

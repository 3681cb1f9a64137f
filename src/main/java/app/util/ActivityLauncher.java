package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

/**
 * Crop sums of the wallpaper previews.
 */
public class ActivityLauncher {

    /**
     * The largest part of a wallpaper of the given size that has the screen's shape, centred:
     * a 2000x1000 image on a 1000x2000 screen gives (750, 0, 1250, 1000).
     */
    public static Rect computeVisibleRect(Point wallpaperSize, Point screenSize) {
        float screenAspect = (float) screenSize.x / screenSize.y;
        int width = wallpaperSize.x;
        int height = wallpaperSize.y;
        if ((float) width / height > screenAspect) {
            width = Math.round(height * screenAspect);
        } else {
            height = Math.round(width / screenAspect);
        }
        int left = (wallpaperSize.x - width) / 2;
        int top = (wallpaperSize.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Narrows the crop around its centre by the system's wallpaper zoom, so the preview looks as the home screen will. */
    public static void adjustRect(Context context, Rect crop) {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_wallpaperMaxScale", "dimen", "android");
        if (id == 0) {
            return;
        }
        TypedValue value = new TypedValue();
        system.getValue(id, value, true);
        float scale = value.getFloat();
        float halfWidth = crop.width() / (2 * scale);
        float halfHeight = crop.height() / (2 * scale);
        crop.set(Math.round(crop.exactCenterX() - halfWidth), Math.round(crop.exactCenterY() - halfHeight),
                Math.round(crop.exactCenterX() + halfWidth), Math.round(crop.exactCenterY() + halfHeight));
    }

    /** True in a right-to-left layout, where the crop is taken as seen from the right edge. */
    public static boolean shouldBlur(Activity activity) {
        return activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}

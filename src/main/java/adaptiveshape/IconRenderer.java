package adaptiveshape;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.wallpaper.module.IconOptions;

/**
 * Draws icons into a shape at the launcher's icon size.
 */
public final class IconRenderer {
    public static int iconSize;

    public static void init(Activity activity) {
        iconSize = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
    }

    /**
     * The icon drawn with style inside shape; null when flags is -1 (an app whose icon is kept as
     * it is).
     */
    public static Bitmap render(AdaptiveIconShape shape, Bitmap icon, Bitmap.Config config, IconStyle style, int flags, IconOptions options) {
        if (flags == -1) {
            return null;
        }
        int size = iconSize > 0 ? iconSize : icon.getWidth();
        Bitmap out = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(out);
        canvas.clipPath(shape.getPath(size));
        if (style.shape != AdaptiveIconShape.NONE) {
            canvas.drawColor(style.background);
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.round(style.alpha * 255));
        float inset = size * (1 - style.scale) / 2;
        canvas.drawBitmap(icon, null, new RectF(inset, inset, size - inset, size - inset), paint);
        return out;
    }
}

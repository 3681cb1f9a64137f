/*
 * Computes a wallpaper's colors as a ColorState. It runs as a Callable and locks on the wallpaper,
 * so two tasks never extract colors for the same wallpaper at once. A state cached on the
 * wallpaper is reused when it has colors and nonzero hints. Otherwise the thumbnail bitmap is
 * loaded, and its colors are extracted and stored back on the wallpaper.
 */
package app.picker;

import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

import common.ColorHelper;

import java.util.concurrent.Callable;

public final class ColorExtractionTask implements Callable {
    public final WallpaperInfo wallpaperInfo;
    public final Context context;

    public ColorExtractionTask(Context context, WallpaperInfo owner) {
        this.wallpaperInfo = owner;
        this.context = context;
    }

    @Override
    public final Object call() {
        synchronized (wallpaperInfo) {
            ColorState state;

            //如果有缓存,直接使用缓存
            if (wallpaperInfo.colors.colors != null && wallpaperInfo.colors.colorFlag != 0) {
                state = wallpaperInfo.colors;
            }

            //如果没有缓存,则提取颜色
            else {
                // The bitmap loads while the wallpaper's lock is held, so other code that
                // synchronizes on it waits for the load.
                Bitmap bitmap = wallpaperInfo.getThumbnail(context).loadBitmap(context);
                if (bitmap == null) {
                    Color color = ColorHelper.toColor(0);
                    int c = ColorHelper.toArgb(color);
                    WallpaperColorWrap colorWrap = new WallpaperColorWrap(c, -123456, -123456, 0);
                    float[] hsv = new float[3];
                    ColorHelper.toHsv(ColorHelper.toArgb(color), hsv);
                    // A brightness under 0.3 on the HSV value scale is treated as dark and sets
                    // the dark-theme hint.
                    if (hsv[2] < 0.3F) {
                        colorWrap.colorHints = WallpaperColors.HINT_SUPPORTS_DARK_THEME | colorWrap.colorHints;
                    }

                    // This fallback has a zero flag and is not saved on the wallpaper, so the next
                    // call tries the bitmap again.
                    state = new ColorState(colorWrap, 0);

                } else {
                    wallpaperInfo.colors = new ColorState(WallpaperColorWrap.fromBitmap(bitmap));
                    state = wallpaperInfo.colors;
                }
            }
            return state;
        }
    }

}

package adaptiveshape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.android.wallpaper.module.IconOptions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns app icons into shaped icons. processedIcons marks bitmaps that already carry their style,
 * which are then only cut to the shape; excludedPackages are apps whose icons stay as they are.
 */
public final class IconProcessor {
    public static final Map<Bitmap, Boolean> processedIcons = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Set<String> excludedPackages = new HashSet<>();
    public static final Bitmap.Config renderConfig = Bitmap.Config.ARGB_8888;

    /**
     * Puts the style of icon in out[0]: its average colour, the average colour of its outline,
     * and, unless it fills its square (opaque corners), a backdrop of the outline colour with the
     * icon scaled so that its visible part fits within 80% of the shape.
     */
    public static void extractStyles(Bitmap icon, IconStyle[] out) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        long[] sum = new long[3];
        long[] edge = new long[3];
        int count = 0;
        int edgeCount = 0;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                add(sum, pixel);
                count++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                // An opaque pixel next to a transparent one, or on the border, is outline.
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1
                        || Color.alpha(pixels[y * width + x - 1]) < 128 || Color.alpha(pixels[y * width + x + 1]) < 128
                        || Color.alpha(pixels[(y - 1) * width + x]) < 128 || Color.alpha(pixels[(y + 1) * width + x]) < 128) {
                    add(edge, pixel);
                    edgeCount++;
                }
            }
        }
        int primary = average(sum, count);
        int secondary = average(edge, edgeCount);
        boolean fullBleed = Color.alpha(pixels[0]) >= 128 && Color.alpha(pixels[width * height - 1]) >= 128;
        if (fullBleed || count == 0) {
            out[0] = new IconStyle(1.0f, primary, secondary, AdaptiveIconShape.NONE, secondary);
            return;
        }
        float extent = Math.max((right - left + 1) / (float) width, (bottom - top + 1) / (float) height);
        out[0] = new IconStyle(Math.min(1.0f, 0.8f / extent), primary, secondary, AdaptiveIconShape.SQUIRCLE, secondary);
    }

    private static void add(long[] sum, int pixel) {
        sum[0] += Color.red(pixel);
        sum[1] += Color.green(pixel);
        sum[2] += Color.blue(pixel);
    }

    private static int average(long[] sum, int count) {
        return count == 0 ? Color.WHITE : Color.rgb((int) (sum[0] / count), (int) (sum[1] / count), (int) (sum[2] / count));
    }

    /** icon in shape: cut out when it is processed already, else styled and drawn into it. */
    public Bitmap createIcon(Bitmap icon, AdaptiveIconShape shape, IconOptions options, int flags) {
        if (processedIcons.containsKey(icon)) {
            Bitmap out = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), renderConfig);
            Canvas canvas = new Canvas(out);
            canvas.clipPath(shape.getPath(icon.getWidth()));
            canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }
        IconStyle[] styles = new IconStyle[1];
        extractStyles(icon, styles);
        Bitmap out = IconRenderer.render(shape, icon, renderConfig, styles[0], flags, options);
        if (out == null) {
            return icon;
        }
        processedIcons.put(out, Boolean.TRUE);
        return out;
    }
}

package thumbnail;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** The system's built-in wallpaper, cropped to the screen. */
public class BuiltInWallpaperAsset {
    public final Context context;

    public BuiltInWallpaperAsset(Context context) {
        this.context = context;
    }

    /** The full size of the default display. */
    public Point getDisplaySize() {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}

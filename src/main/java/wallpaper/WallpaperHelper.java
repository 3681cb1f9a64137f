package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/** Puts the system's default wallpaper back. */
public class WallpaperHelper {
    public final Context context;

    public WallpaperHelper(Context context) {
        this.context = context;
    }

    public void restoreDefault() {
        try {
            // The system's built-in wallpaper, on the home and lock screens.
            WallpaperManager manager = WallpaperManager.getInstance(context);
            manager.setBitmap(((BitmapDrawable) manager.getBuiltInDrawable()).getBitmap());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.IOException;

/** Puts the system's default wallpaper back. */
public class WallpaperHelper {
    public final Context context;

    public WallpaperHelper(Context context) {
        this.context = context;
    }

    public void restoreDefault() {
        try {
            WallpaperManager.getInstance(context).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

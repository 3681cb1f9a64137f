/*
 * Decodes a drawable resource from the given Resources and sets it as the system wallpaper.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;

public class NetworkUtil {

    /** Sets the system wallpaper to a bundled image. */
    public static void applyWallpaperById(Context context, Resources res, int wallpaperId) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeResource(res, wallpaperId));
        } catch (IOException e) {
            // The failure is only logged, so the caller gets no sign that the wallpaper was not
            // set.
            Log.e("NetworkUtil", "set wallpaper", e);
        }
    }
}

package cache;

import android.content.Context;
import android.graphics.Bitmap;

/** The thumbnail of the current live wallpaper, kept for the launcher's background. */
public class ThumbnailCache {

    private static ThumbnailCache sInstance;
    Bitmap bitmap;

    public static synchronized ThumbnailCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThumbnailCache();
        }
        return sInstance;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

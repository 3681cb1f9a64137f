package storage;

import android.content.Context;

public class ImageSources {

    /** The folder of the app's own files. */
    public static String getFilesRoot(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}

package app.files;

import android.content.Context;

import java.io.File;

/**
 * Finds the app's stored resource files by their key.
 */
public final class ResourceOpener {

    public static File getFile(Context context, String key) {
        return new File(context.getFilesDir(), key);
    }
}

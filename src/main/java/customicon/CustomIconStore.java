package customicon;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The icons that the user picked for apps, as PNG files under the app's files folder.
 */
public class CustomIconStore {

    private static CustomIconStore sInstance;

    public final Context context;

    private CustomIconStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The store of the given context's app, which the static calls then use. */
    public static synchronized CustomIconStore getInstance(Context context) {
        sInstance = new CustomIconStore(context);
        return sInstance;
    }

    public static String getIconKey(String packageName, String className) {
        return packageName + "_" + className;
    }

    public static File getIconFile(String packageName, String key) {
        return new File(new File(sInstance.context.getFilesDir(), "custom_icon/" + packageName), key + ".png");
    }

    public static void saveIcon(Bitmap icon, String packageName, String className) {
        File file = getIconFile(packageName, getIconKey(packageName, className));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
        }
    }
}

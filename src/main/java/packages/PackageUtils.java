package packages;

import android.os.Looper;

public class PackageUtils {

    /** Gives the calling thread a Looper if it has none, so package work can post back to it. */
    public static void prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }
}

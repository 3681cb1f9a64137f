package androidx.core.view;

import android.content.Context;
import android.os.IBinder;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.WindowManager;

/**
 * Static helpers that each wrap a platform call of API 30 (the app's own class under a shortened name).
 */
public abstract class r_2 {

    public static void s() {
    }

    public static SurfaceControlViewHost i(Context context, Display display, IBinder hostToken) {
        return new SurfaceControlViewHost(context, display, hostToken);
    }

    public static Context u(Context context) {
        return context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }
}

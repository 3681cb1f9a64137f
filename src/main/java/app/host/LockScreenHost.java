package app.host;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/** The auto wallpaper's lock-screen picture: render draws it again, posted through handler. */
public class LockScreenHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final GLSurfaceView view;

    public LockScreenHost(GLSurfaceView view) {
        this.view = view;
    }

    public void render() {
        view.requestRender();
    }
}

package workspace;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.a13.launcher.graphics.PreviewSurfaceRenderer;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.bumptech.glide.manager.u;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the launcher's home screen, drawn in this process by PreviewSurfaceRenderer with the
 * current home colours, on the wallpaper section's workspace surface (from R on, where a surface
 * can hold another one).
 */
public final class WorkspaceSurfaceCallback implements SurfaceHolder.Callback {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final SurfaceView surfaceView;
    public final Context context;
    public u receiver;
    private PreviewSurfaceRenderer renderer;

    public WorkspaceSurfaceCallback(SurfaceView surfaceView, Context context) {
        this.surfaceView = surfaceView;
        this.context = context;
        receiver = new u(surfaceView);
        ContextCompat.registerReceiver(surfaceView.getContext(), receiver,
                new IntentFilter("workspace_update_immediately"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        render();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview keeps the size the surface had when it was drawn.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cleanUp();
    }

    /** Drops the shown preview and draws a new one; the renderer is made off the main thread, which it waits on. */
    public void render() {
        cleanUp();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surfaceView.getDisplay() == null) {
            return;
        }
        Bundle request = new Bundle();
        request.putBinder("host_token", surfaceView.getHostToken());
        request.putInt("display_id", surfaceView.getDisplay().getDisplayId());
        request.putInt("width", surfaceView.getWidth());
        request.putInt("height", surfaceView.getHeight());
        WallpaperColorWrap colors = WallpaperColorWrap.homeColors;
        if (colors != null) {
            request.putParcelable("wallpaper_colors", colors.wallpaperColors);
        }
        executor.execute(() -> {
            try {
                PreviewSurfaceRenderer made = new PreviewSurfaceRenderer(context, request);
                PreviewSurfaceRenderer.loadAsync(made);
                surfaceView.post(() -> {
                    renderer = made;
                    surfaceView.setChildSurfacePackage(made.getSurfacePackage());
                });
            } catch (Exception e) {
                Log.e("WorkspaceSurface", "Could not draw the home screen preview", e);
            }
        });
    }

    public void cleanUp() {
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
    }
}

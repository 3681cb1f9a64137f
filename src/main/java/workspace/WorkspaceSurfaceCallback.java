package workspace;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import androidx.window.embedding.f_2;

import com.a13.launcher.graphics.PreviewProvider;
import com.a13.launcher.widget.custom.DispatchRunnable;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.bumptech.glide.manager.u;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import helper.PreviewClient;

/**
 * Shows the launcher's home screen over the wallpaper section's workspace surface: it asks the
 * launcher's preview provider for it ("get_preview", through DispatchRunnable's client call), and
 * the receiver lays the drawn view over the surface when the launcher says it is ready.
 */
public final class WorkspaceSurfaceCallback implements SurfaceHolder.Callback {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final SurfaceView surfaceView;
    public final Context context;
    public u receiver;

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

    /** Asks for a new preview at the surface's size, in the current home colours. */
    public void render() {
        if (surfaceView.getDisplay() == null) {
            return;
        }
        Bundle request = new Bundle();
        request.putInt("callback_id", receiver.callbackId);
        request.putInt("display_id", surfaceView.getDisplay().getDisplayId());
        request.putInt("width", surfaceView.getWidth());
        request.putInt("height", surfaceView.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            request.putBinder("host_token", surfaceView.getHostToken());
        }
        WallpaperColorWrap colors = WallpaperColorWrap.homeColors;
        if (colors != null) {
            request.putParcelable("wallpaper_colors", colors.wallpaperColors);
        }
        executor.execute(new DispatchRunnable(new PreviewClient(context, PreviewProvider.AUTHORITY), 12, request,
                (f_2) result -> {
                    if (result == null) {
                        Log.e("WorkspaceSurface", "The launcher gave no home screen preview");
                    }
                }));
    }

    /** Takes the shown preview off the card. */
    public void cleanUp() {
        receiver.show(null);
    }
}

/*
 * Draws the auto wallpaper: render builds an off-screen bitmap the size of the surface, paints the
 * saved artwork stretched over it, darkens it while the keyguard is locked, and copies it onto the
 * surface when that is valid. The bitmap stays in frame after each render.
 */
package app.host;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.launcher.auto.wallpaper.settings.Prefs;

import java.io.InputStream;

/**
 * The auto wallpaper's picture: render draws the current artwork, dimmed while the screen is
 * locked, into frame and onto the wallpaper's surface; renders are posted through handler.
 */
public class LockScreenHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final SurfaceHolder holder;
    public Bitmap frame;

    public LockScreenHost(Context context, SurfaceHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void render() {
        Rect size = holder.getSurfaceFrame();
        // An empty surface frame, as before the surface is sized, falls back to the display's
        // pixel size.
        int width = size.width() > 0 ? size.width() : context.getResources().getDisplayMetrics().widthPixels;
        int height = size.height() > 0 ? size.height() : context.getResources().getDisplayMetrics().heightPixels;
        // A new bitmap replaces frame on every call.
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        String artwork = Prefs.getSharedPreferences(context).getString("current_artwork", null);
        if (artwork != null) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(artwork))) {
                // Decoded at full size, then scaled into the whole frame, so its aspect ratio is
                // not kept.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
                }
            } catch (Exception ignored) {
                // a photo that is gone or no longer allowed leaves the picture blank
            }
        }
        if (((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked()) {
            // A translucent black layer with alpha 0x99, about 60 percent, over the artwork.
            canvas.drawColor(0x99000000);
        }
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            Canvas surface = holder.lockCanvas();
            // lockCanvas can return null even for a valid surface; then nothing reaches the
            // screen, though frame is updated.
            if (surface != null) {
                surface.drawBitmap(frame, 0, 0, null);
                holder.unlockCanvasAndPost(surface);
            }
        }
    }
}

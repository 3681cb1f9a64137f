/*
 * A Runnable that performs one of seven jobs chosen by taskType, with target and arg cast to
 * whatever that job needs. The jobs open the system live wallpaper chooser for GardeLiaService,
 * pass f0_2.m through billing client calls, and build EGL and a VideoRenderer for an MPlayerView
 * while holding its thread. The rest apply a decoded image as wallpaper, start an activity, enable
 * a picker's set button when loading reaches status 2, and commit a SharedPreferences editor.
 * Three constructors fill the same three fields in different argument orders.
 */
package app.gardelia.preview;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.u;
import com.android.wallpaper.module.w_2;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.manager.v;
import com.ironsource.gy;
import com.launcher.theme.store.ThemeApplyActivity;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.spx.egl.MPlayerView;

import gles.GlFilter;
import loader.LoadState;
import player.VideoPlayer;
import render.Resolution;
import render.VideoRenderer;
import utils.TaskRunner;
import utils.ViewUtils;
import wallpaper.WallpaperUtils;

/**
 * The fields are final, so each instance runs one fixed job every time run() is called.
 */
public final class ActionTask implements Runnable {
    public final int taskType;
    public final Object arg;
    public final Object target;

    /**
     * Argument order is type, then target, then arg.
     */
    public ActionTask(int type, Object target, Object arg) {
        taskType = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run( ) {
        switch (taskType) {

        case 0: {
            GardeLiaService gardeLiaService = (GardeLiaService) target;
            Context context = (Context) arg;
            try {
                // CHANGE_LIVE_WALLPAPER with the component extra asks the system to show the live
                // wallpaper preview for this service. A failure to start it is printed, and d.v is
                // still called afterwards with the system-set tag.
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, GardeLiaService.class));
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            com.bumptech.glide.d.v(gardeLiaService, "video_wp_click_system_set_wp");
            return;
        }
        case 1: {
            com.android.billingclient.api.a_2 instance = (com.android.billingclient.api.a_2) arg;
            instance.getClass();
            com.android.billingclient.api.h_2 pr = f0_2.m;
            // instance.k and the u callback both receive the same f0_2.m value, and the callback
            // gets null as its second argument.
            instance.k(d0_2.a(24, 8, pr));
            ((u) target).a(pr, null);
            return;
        }
        case 2: {
            MPlayerView view = (MPlayerView) target;
            SurfaceTexture texture = (SurfaceTexture) arg;
            Surface surface = new Surface(texture);
            // The EGL wrapper is built on a Surface over the given texture and made current on
            // this thread. The renderer setup below depends on that, so a failed eglMakeCurrent
            // throws instead of continuing.
            view.eglCore = new w_2(surface);
            w_2 egl = ((MPlayerView) target).eglCore;
            EGLDisplay display = (EGLDisplay) egl.a;
            EGLSurface eglSurface = (EGLSurface) egl.c;
            if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, (EGLContext) egl.b)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }
            MPlayerView eglView = (MPlayerView) target;
            new GlFilter();
            VideoPlayer player = eglView.player;
            eglView.renderer = new VideoRenderer(player);
            VideoRenderer renderer = eglView.renderer;
            int width = eglView.videoWidth;
            int height = eglView.videoHeight;
            renderer.inputSize = new Resolution(width, height);
            // Output is fixed at 540 by 960 whatever the video's input size.
            renderer.outputSize = new Resolution(540, 960);
            renderer.init();
            // A v task with code 5 is posted to the view only after init() has finished.
            eglView.post(new v(this, 5));
            MPlayerView view1 = (MPlayerView) target;
            // keep this thread alive while the player view is running
            while (view1.isRunning) {
                try {
                    // Checks run every 20 ms, so the thread ends within about one interval after
                    // isRunning turns false. An interrupt is printed and polling continues.
                    Thread.sleep(20L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }
        case 3: {
            ThemeApplyActivity themeAC = (ThemeApplyActivity) target;
            String path = (String) arg;
            // When needsDelay() is true, the job waits 2 seconds before decoding, and an interrupt
            // only ends the wait early.
            if (ViewUtils.needsDelay()) {
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException ignored) {
                }
            }
            Bitmap bitmap = null;
            try {
                // A decode failure, including OutOfMemoryError, leaves bitmap null, and nothing
                // further is done.
                bitmap = BitmapFactory.decodeFile(path);
            } catch (OutOfMemoryError | Exception ignored) {
            }
            if (bitmap != null) {
                PointF point = WallpaperUtils.getScreenSize((WindowManager) themeAC.getSystemService("window"));
                Bitmap localBitmap = WallpaperUtils.scaleBitmap(bitmap, point);
                // gy with code 4 receives the screen size and the scaled bitmap and is handed to
                // TaskRunner.
                TaskRunner.run(new gy(themeAC, 4, point, localBitmap));
                // The lock screen flag is used only on API 24 and later, where
                // WallpaperManager.FLAG_LOCK exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperUtils.setWallpaper(themeAC, localBitmap, point, WallpaperManager.FLAG_LOCK);
                }
                // saveWallpaper receives the original file path, not the scaled bitmap.
                WallpaperUtils.saveWallpaper(themeAC, path, point);
                WallpaperUtils.notifyWallpaperChanged(themeAC);
            }
            return;
        }
        case 4: {
            Intent intent = (Intent) target;
            Context context = (Context) arg;
            try {
                // A failure to start, such as no matching activity, is printed and not rethrown.
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return;
        }
        case 5: {
            LoadState state = (LoadState) arg;
            int status = state.status;
            // Only status 2 triggers enableSetWallpaper(true); any other status is ignored.
            if (status == 2) {
                ((WallpaperPickerActivity) target).enableSetWallpaper(true);
            }
            return;
        }
        default: {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
            try {
                // commit() writes synchronously on whatever thread runs this task, and any
                // exception it throws is discarded.
                editor.commit();
            } catch (final Exception e1) {
            }
            return;
        }
        }
    }

    /**
     * This constructor always sets type 6, which reaches the default commit branch. The tag is not
     * stored.
     */
    public ActionTask(SharedPreferences.Editor editor, Object arg, String tag) {
        taskType = 6;
        this.arg = arg;
        target = editor;
    }

    /**
     * Argument order differs from the (type, target, arg) constructor: arg comes first and
     * target third. flag is not stored.
     */
    public ActionTask(Object arg, int type, Object target, boolean flag) {
        taskType = type;
        this.arg = arg;
        this.target = target;
    }
}

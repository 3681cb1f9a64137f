package com.a13.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a13.launcher.setting.LauncherPrefs;
import com.bumptech.glide.f_2;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSurfaceView;

import app.aldabex.AldaBexStore;
import app.thumbnail.ThumbnailLoader;
import app.torvivex.OptionsRepository;

import com.android.customization.model.color.ColorCustomizationManager;
import com.android.wallpaper.widget.LockScreenPreviewer;

import workspace.WorkspaceSurfaceCallback;

/**
 * The host's part: apps in Robolectric's package manager, and waiting for the launcher's model.
 */
public final class HostApps {

    public static ComponentName install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName cn = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo info = pm.addActivityIfNotPresent(cn);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /** Starts the launcher past its first run, on the home screen. */
    public static Launcher startLauncher() throws Exception {
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_first_run_welcome", false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    /** Sends a broadcast and waits for what it set going. */
    public static void send(Intent intent) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    /**
     * Lets the model's worker, the task thread and AsyncTasks finish, then runs what they posted to
     * the main thread; AsyncTask's thread pool (a download) and the picker's threads (previews,
     * thumbnails, options, colours), which may wait on the main thread, are let finish meanwhile.
     */
    public static void idle() throws Exception {
        for (int i = 0; i < 3; i++) {
            LauncherModel.sWorker.submit(() -> { }).get();
            f_2.EXECUTOR.submit(() -> { }).get();
            CountDownLatch tasks = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(tasks::countDown);
            tasks.await();
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            for (ExecutorService picker : new ExecutorService[]{WorkspaceSurfaceCallback.executor, ThumbnailLoader.executor,
                    OptionsRepository.executor, ColorCustomizationManager.executor, AldaBexStore.executor, LockScreenPreviewer.executor}) {
                Future<?> done = picker.submit(() -> { });
                while (!done.isDone()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(5);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Gives each shown SurfaceView under root its surface, as the system does once it is laid out. */
    public static void surfaces(View root) {
        if (root instanceof SurfaceView && root.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) root).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                surfaces(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** The first shown view under root whose id name or text is the given word. */
    public static View find(View root, String word) {
        if (root.isShown() && (word.equals(idName(root)) || word.equals(String.valueOf(root.getContentDescription()))
                || (root instanceof TextView && word.contentEquals(((TextView) root).getText())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Serves the test resources (src/test/resources) on a free port of this machine; returns its base URL. */
    public static HttpServer serveResources() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = HostApps.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                exchange.sendResponseHeaders(in == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The Play Store with its billing service, which binds and answers with a plain binder. */
    public static void installPlayStore() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName cn = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        pm.addServiceIfNotPresent(cn);
        pm.addIntentFilterForService(cn, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(cn, new Binder());
    }

    /** Waits for the app's background tasks and lets a second of the main thread's time pass. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        idle();
    }
}

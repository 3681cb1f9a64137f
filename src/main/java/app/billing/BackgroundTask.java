/*
 * Packs many unrelated background and UI jobs into one Runnable. The constructor stores an untyped
 * argument and a task code. run() switches on the code, casts the argument to the type that case
 * expects, and works only on that object's fields, so no state is shared between cases. Each code
 * must be paired with an argument of the matching type, or the cast throws ClassCastException.
 * Jobs include draining a reference queue, registering a connectivity receiver, stepping drawable
 * and view animations, copying theme wallpapers, trimming a disk cache and fetching weather.
 */
package app.billing;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import com.example.application.usetime.View.AnnularView;
import com.example.search.SearchActivity;
import com.launcher.theme.store.ThemeLatestView;
import com.launcher.theme.store.WallpaperEachCategoryActivity;
import com.launcher.theme.store.WallpaperLocalView;
import com.weather.widget.WidgetWeatherActivity;

import app.prime.BillingManager;
import cache.DiskCache;
import common.ShapeConfig;
import common.Status;
import configsync.ConfigHandler;
import dialogs.DialogHolder;
import drawables.ProgressDrawable;
import helpers.BitmapUtils;
import app.callback.AppActionHandler;
import iconshape.ShapePreviewSync;
import jobs.Task;
import registry.Registry;
import signals.StopSignal;
import sink.BufferedSinkWriter;
import sink.DiscardSink;
import model.ThemeInfo;
import weather.CityInfo;
import weather.WeatherInfo;
import weather.WeatherRefresh;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

/**
 * Dispatches on taskType and casts arg per case; any value without its own case marks a
 * ConfigHandler DONE.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Chooses the case in run(). It is fixed at construction, so one instance always performs the
     * same job.
     */
    public final int taskType;
    /**
     * Its runtime type must match the cast in the case chosen by taskType.
     */
    public final Object arg;

    /**
     * The argument comes first and the task code second.
     */
    public BackgroundTask(Object arg, int taskType) {
        this.taskType = taskType;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (taskType) {

            case 0: {
                // registry.value is used as the ReferenceQueue that WeakResourceRef instances are
                // registered with.
                Registry registry = (Registry) arg;
                // Keeps draining cleared references until the thread is interrupted
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so this thread stays
                            // parked between cleanups and only an interrupt ends it.
                            registry.cleanupReference((WeakResourceRef) ((ReferenceQueue) registry.value).remove());
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the thread ends: a next remove()
                        // would throw at once.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            case 1: {
                com.android.billingclient.api.c0_2 connection = (com.android.billingclient.api.c0_2) arg;
                connection.d.a = 0;
                connection.d.g = null;
                com.android.billingclient.api.h_2 result = com.android.billingclient.api.f0_2.m;
                connection.d.k(com.android.billingclient.api.d0_2.a(24, 6, result));
                connection.a(result);
                return;
            }

            case 2: {
                com.bumptech.glide.w_2 requestManager = (com.bumptech.glide.w_2) arg;
                requestManager.c.e(requestManager);
                return;
            }

            case 3: {
                com.bumptech.glide.manager.x_2 monitor = (com.bumptech.glide.manager.x_2) arg;
                // The receiver is registered only after this assignment. If registerReceiver
                // throws SecurityException, monitor.e ends false instead of true.
                monitor.d = monitor.c();
                try {
                    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    monitor.a.registerReceiver(monitor.f, intentFilter);
                    monitor.e = true;
                }
                catch (SecurityException securityException) {
                    Log.isLoggable("ConnectivityMonitor", Log.WARN);
                    monitor.e = false;
                }
                return;
            }

            case 4: {
                ProgressDrawable progressDrawable = (ProgressDrawable) arg;
                // Progress is elapsed time over duration, capped at 1. For example, with duration
                // 300 ms, 150 ms after startTime gives 0.5, and 300 ms or more gives exactly 1.0,
                // which stops the animation.
                if ((progressDrawable.progress = Math.min(1.0F,
                        (float) (SystemClock.uptimeMillis() - progressDrawable.startTime) / progressDrawable.duration)) == 1.0F) {
                    progressDrawable.running = false;
                }
                if (progressDrawable.running) {
                    // The next step is queued about 16 ms later, roughly one frame at 60 Hz.
                    // Nothing is queued once progress reaches 1.
                    progressDrawable.scheduleSelf(progressDrawable.updater, SystemClock.uptimeMillis() + 16L);
                }
                // This runs on the final step too, so the drawable is redrawn at the clamped value
                // 1.0.
                progressDrawable.invalidateSelf();
                return;
            }

            case 5: {
                BillingManager billingManager = (BillingManager) arg;
                billingManager.listener.onBillingClientSetupFinished();
                // The listener is told setup finished first. Task type 4 then runs at once if
                // setup is done, otherwise startConnection is expected to run it.
                Task task = new Task(billingManager, 4);
                if (billingManager.isSetupDone) {
                    task.run();
                }
                else {
                    billingManager.startConnection(task);
                }
                return;
            }

            case 6: {
                AnnularView annularView = (AnnularView) arg;
                // The loop runs on the calling thread and blocks it for about maxValue times delay
                // milliseconds, sending message 16 to the view's handler before each step.
                for (int step = 1; step <= annularView.maxValue; step++) {
                    annularView.handler.sendEmptyMessage(16);
                    // The flag is checked after the message is sent, so one more message goes out
                    // on the step where animating has turned false.
                    if (!annularView.animating) {
                        break;
                    }
                    annularView.progress = step;
                    try {
                        // An interrupt only cuts this one sleep short. The loop carries on with
                        // the next step.
                        Thread.sleep(annularView.delay);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    // Slow down over the last eighth
                    if (step > annularView.maxValue * 7 / 8) {
                        annularView.delay++;
                    }
                }
                return;
            }

            case 7: {
                ShapePreviewSync sync = (ShapePreviewSync) arg;
                // Nothing happens unless the value Registry.get returns for sync.context is
                // non-null.
                if ((ShapeConfig) Registry.get(sync.context).value != null) {
                    // The first column of the first row is copied into icon_shape_name_preview. A
                    // null cursor, no rows or an empty string leaves the preview untouched.
                    Cursor cursor = sync.resolver.query(sync.settings.uris.uriFor("icon_shape_name"), null, null, null, null);

                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String string = cursor.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues cv = new ContentValues();
                                cv.put("name", string);
                                sync.resolver.update(sync.settings.uris.uriFor("icon_shape_name_preview"), cv, null, null);
                            }
                        }
                        cursor.close();
                    }
                }
                return;
            }

            case 8: {
                ThemeLatestView themeLatestView = (ThemeLatestView) arg;
                // The empty view is only ever hidden here, and only once at least one theme exists.
                if (themeLatestView.emptyView != null && themeLatestView.themes.size() > 0) {
                    themeLatestView.emptyView.setVisibility(View.GONE);
                }
                // The adapter is refreshed whether or not the empty view was hidden.
                BaseAdapter adapter = themeLatestView.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }

            case 9: {
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) arg;
                Dialog dialog = wallpaperEachCategoryActivity.progressDialog;

                // The dialog is dismissed first, whatever the outcome of the load.
                if (dialog != null) {
                    dialog.dismiss();
                }

                ArrayList wallpapers = wallpaperEachCategoryActivity.wallpaperList;

                // Only a non-null but empty wallpaperList leads to the time-out text. A null list
                // shows nothing.
                if (wallpapers != null && wallpapers.size() <= 0) {
                    com.bumptech.glide.f_2.z(wallpaperEachCategoryActivity, 0, "Time out, please check later").show();
                }
                return;
            }

            case 10: {
                WallpaperLocalView localView = (WallpaperLocalView) arg;
                ArrayList arrayList = localView.themeList;

                // The existing list is reused when present, so any holder of the same list object
                // sees it emptied and refilled.
                if (arrayList != null) {
                    arrayList.clear();
                }
                else {
                    localView.themeList = new ArrayList<>();
                }

                // Five launcher theme intents are queried in turn: three by action alone and two
                // as MAIN plus a category. A failure stops the remaining queries but keeps the
                // themes already added.
                try {
                    PackageManager packageManager = localView.context.getPackageManager();
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent, 0));
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.addCategory("com.anddoes.launcher.THEME");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent2, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }

                // Copy each theme's bundled wallpaper drawable to its wallpaper path
                for (ThemeInfo themeInfo : (ArrayList<ThemeInfo>) localView.themeList) {
                    InputStream inputStream = null;
                    BufferedOutputStream bufferedStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        // Ignoring security is needed to load another package's resources.
                        Resources resources = localView.context.createPackageContext(themeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        // getIdentifier returns 0 when no resource matches. A theme without a
                        // theme_wallpaper string, or whose string names no drawable, is skipped.
                        int stringId = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                        if (stringId <= 0) {
                            // The continue still passes through finally, where the streams are
                            // still null.
                            continue;
                        }
                        int drawableId = resources.getIdentifier(resources.getString(stringId), "drawable",
                                themeInfo.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        inputStream = resources.openRawResource(drawableId);
                        fileOutputStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                        bufferedStream = new BufferedOutputStream(fileOutputStream);
                        // Bytes are copied one at a time while at least 1024 are reported
                        // available. The second loop then copies the rest until read returns -1.
                        // For a 3000-byte resource that reports its exact remainder, 1977 bytes go
                        // through the first loop and 1023 through the second.
                        while (inputStream.available() >= 1024) {
                            bufferedStream.write(inputStream.read());
                        }
                        while (true) {
                            int read = inputStream.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedStream.write(read);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    } finally {
                        // This runs for every theme, including skipped ones, and whatever the
                        // copy's outcome.
                        com.bumptech.glide.d.h(inputStream);
                        com.bumptech.glide.d.i(bufferedStream);
                        com.bumptech.glide.d.i(fileOutputStream);
                    }
                }
                return;
            }

            case 11:
                ((StopSignal) arg).stopped = true;
                return;

            case 12: {
                DiskCache diskCache = (DiskCache) arg;

                // The whole cleanup holds the cache's monitor.
                synchronized (diskCache) {
                    // Work is done only when the cache is initialized and not closed. The
                    // non-short-circuit operator evaluates both flags but gives the same result as
                    // the logical form.
                    if (!(!diskCache.initialized | diskCache.closed)) {
                        try {
                            diskCache.trimToSize();
                        }
                        catch (IOException ioException) {
                            // A trim failure is recorded, but the journal rebuild is still
                            // attempted.
                            diskCache.trimFailed = true;
                        }

                        try {
                            if (diskCache.rebuildRequired()) {
                                diskCache.rebuildJournal();
                                // The counter is reset only after rebuildJournal returns without
                                // throwing.
                                diskCache.redundantOpCount = 0;
                            }
                        }
                        catch (IOException ioException) {
                            // On rebuild failure, journalWriter is replaced with a writer over a
                            // new DiscardSink.
                            diskCache.rebuildFailed = true;
                            diskCache.journalWriter = new BufferedSinkWriter(new DiscardSink());
                        }
                    }
                }
                return;
            }

            case 13: {
                AppActionHandler hotWordTask = (AppActionHandler) arg;
                String text = null;
                File file = com.bumptech.glide.f_2.i((Context) hotWordTask.store, "HotWord.txt");
                if (file != null) {
                    text = com.bumptech.glide.f_2.w(file);
                }
                // A null file leaves text null, which TextUtils.isEmpty treats as empty, so the
                // hot word view is hidden.
                boolean empty = TextUtils.isEmpty(text);
                SearchActivity searchActivity = (SearchActivity) hotWordTask.target;
                if (!empty) {
                    searchActivity.binding.hotWordView.setVisibility(View.VISIBLE);
                    searchActivity.hotWords = com.bumptech.glide.d.x(text);
                    searchActivity.showHotWords();
                }
                else {
                    searchActivity.binding.hotWordView.setVisibility(View.GONE);
                }
                return;
            }

            case 14:
                ((SearchActivity) arg).finish();
                return;

            case 15: {
                WeatherRefresh refresh = (WeatherRefresh) arg;
                WeatherInfo weather;
                // If the fetch throws, the method returns before any message is built, so the
                // handler receives nothing.
                try {
                    weather = BitmapUtils.fetchWeather(WidgetWeatherActivity.buildQuery(refresh.activity.location));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                WidgetWeatherActivity activity = refresh.activity;
                try {
                    // City name and code override the fetched values only when a result exists and
                    // the selected city has a non-empty name. A null selectedCity with a non-null
                    // result throws here, and the catch below means no message is sent.
                    if (weather != null && !TextUtils.isEmpty(activity.selectedCity.name)) {
                        CityInfo city = activity.selectedCity;
                        weather.city = city.name;
                        weather.cityCode = city.code;
                    }
                    Message message = Message.obtain();
                    message.what = 105;
                    // A null result is still sent, so the handler's case for what 105 has to
                    // accept a null obj.
                    message.obj = weather;
                    activity.handler.sendMessage(message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }

            case 16:
                ((DialogHolder) arg).dialog.dismiss();
                return;

            default:
                ((ConfigHandler) arg).setStatus(Status.DONE);
                return;
        }
    }
}

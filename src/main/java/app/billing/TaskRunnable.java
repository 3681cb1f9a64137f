/*
 * Packs several unrelated jobs into one Runnable. Each instance holds a task code, an owner and an
 * argument, and run() switches on the code and casts both objects to that case's types. Jobs
 * include delivering a finished resource to a still-registered callback, relaying a click, running
 * a Runnable under an optional network ban with errors routed to a handler, and listing device
 * images newest first. Others show a crop done view, start an activity, apply a particle live
 * wallpaper and open a recommended link. Cases share no state, and a mismatched code and type ends
 * in ClassCastException.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.da.config.activity.AppRecommendActivity;
import com.gallery.imageselector.entry.Image;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.particle.ParticleWallpaperServices;

import crop.CropTask;
import gallery.ImageListCallback;
import images.ImageSources;
import app.livewallpaper.WallpaperItem2;
import app.livewallpaper.WallpaperAdapter;
import recommend.RecommendItem;
import recommend.RecommendLauncher;
import request.ResourceCallback;
import request.ResourceRequest;
import threads.SafeRunner;
import util.Util;
import wallpaper.LiveWallpaperUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object owner;
    public final Object arg;

    /**
     * The task code comes first, then owner and arg.
     */
    public TaskRunnable(int type, Object owner, Object arg) {
        this.taskType = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ResourceRequest request = (ResourceRequest) arg;
                // Verification runs before either lock is taken.
                request.stateVerifier.verify();
                // Both locks are taken with the request first and the job second.
                synchronized (request.requestLock) {
                    synchronized ((ResourceJob) owner) {
                        ListenerList callbacks = ((ResourceJob) owner).callbacks;
                        ResourceCallback callback = (ResourceCallback) arg;
                        // The executor plays no part in equality, so contains matches any
                        // registered pair with the same callback.
                        ListenerExecutorPair pair = new ListenerExecutorPair(callback, Util.callbackExecutor);
                        // Deliver only while the callback is still registered with the job
                        if (callbacks.items.contains(pair)) {
                            ResourceJob job = (ResourceJob) owner;
                            // A throwable from delivery is rethrown wrapped, which leaves the
                            // synchronized blocks before releaseCallback runs.
                            try {
                                ((ResourceRequest) callback).deliverResource(job.resource, 5);
                            } catch (Throwable throwable) {
                                throw new UnexpectedRuntimeException(throwable);
                            }
                        }
                        ((ResourceJob) owner).releaseCallback();
                    }
                }
                return;
            }
            case 1: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) arg;
                billingClient.k(com.android.billingclient.api.d0_2.a(24, 3, com.android.billingclient.api.f0_2.m));
                ((CompositeAdapter) owner).getClass();
                return;
            }
            case 2: {
                com.ixlevia.widget.RippleClickListener ripple = (com.ixlevia.widget.RippleClickListener) owner;
                // pendingClick is cleared before the listener runs, so code reached from onClick already sees
                // it false.
                ripple.pendingClick = false;
                View view = (View) arg;
                View.OnClickListener real = ripple.wrappedListener;
                // With no wrapped listener, the click is dropped but pendingClick is still
                // cleared.
                if (real != null) {
                    real.onClick(view);
                }
                return;
            }
            case 3: {
                SafeRunner saferunner = (SafeRunner) owner;
                // The policy replaces the current thread's policy and stays in force after this
                // task. Any later network call on this thread kills the process.
                if (saferunner.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Every Throwable, Errors included, goes to errorHandler and is not rethrown.
                try {
                    ((Runnable) arg).run();
                } catch (Throwable throwable) {
                    saferunner.errorHandler.handle(throwable);
                }
                return;
            }
            case 4: {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Context context = (Context) arg;
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = null;
                try {
                    // Rows come oldest first by date_added, and the reverse below makes the list
                    // newest first. If the query throws, the cursor stays null and an empty list
                    // is still filtered and delivered.
                    cursor = contentResolver.query(uri, new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added");
                } catch (Exception ignored) {
                }
                ArrayList<Image> list = new ArrayList<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        try {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            list.add(new Image(path, dateAdded, displayName, 1L, imageUri));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                Collections.reverse(list);
                ArrayList images = ImageSources.filter(context, list, false);
                ((ImageListCallback) owner).onImagesLoaded(images);
                return;
            }
            case 5: {
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) owner;
                // This is a reference comparison. A crop task that has since been replaced by
                // another finishes without showing the done view.
                if (wallpaperCropActivity.cropTask == (CropTask) arg) {
                    wallpaperCropActivity.doneView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6:
                try {
                    ((Context) arg).startActivity((Intent) owner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7: {
                WallpaperItem2 item = (WallpaperItem2) arg;
                String path = item.backgroundPath;
                File file = new File(KKStoreTabHostActivity.rootPath + File.separator + path);
                // When the background file is missing under rootPath, nothing is saved and the
                // wallpaper is left unchanged.
                if (file.exists()) {
                    WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) owner;
                    // The stored path is the relative backgroundPath, not the full file under
                    // rootPath. Title and path are saved before the live wallpaper is set.
                    LiveWallpaperUtil.saveWallpaperTitle(wallpaperAdapter.context, item.title);
                    LiveWallpaperUtil.saveWallpaperPath(wallpaperAdapter.context, path);
                    LiveWallpaperUtil.setLiveWallpaper(wallpaperAdapter.context, ParticleWallpaperServices.class);
                }
                return;
            }
            default: {
                // Owner is the recommend activity whose appInfo supplies the link and name. arg is
                // the Context used to open it.
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) this.owner;
                RecommendItem recommendItem = appRecommendActivity.appInfo;
                String name = recommendItem.name;
                Uri uri = Uri.parse(recommendItem.link);
                RecommendLauncher.open((Context) arg, uri, name, "big_resource");
                return;
            }
        }
    }

    /**
     * Takes the same fields in a different argument order: arg, type, then owner.
     */
    public TaskRunnable(Object arg, int type, Object owner, boolean marker) {
        this.taskType = type;
        this.arg = arg;
        this.owner = owner;
    }
}

/*
 * Routes a broadcast to one of six handlers, chosen by the actionType fixed at construction, and
 * casts target to the type that handler expects. Type 0 either reopens or applies a video
 * wallpaper preview, 1 pushes a changed night mode to picker activities, and 2 copies a selected
 * live effect into an edit screen. Type 3 forwards package and external-storage events to tracker
 * callbacks, 4 reloads a wallpaper category screen after a theme install or uninstall, and any
 * other value recolours a digital clock. The receiver keeps no state between deliveries beyond its
 * two final fields.
 */
package app.gardelia.preview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.launcher.android13.R;
import com.launcher.theme.store.WallpaperEachCategoryActivity;
import com.launcher.theme.store.livewallpaper.gardelia.DownloadProgressButton;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.edit.EffectContainerView;
import com.liveeffectlib.edit.EffectListAdapter;
import com.liveeffectlib.edit.LiveEffectContainerView;
import com.weather.widget.LiuDigtalClock;

import java.util.Iterator;

import callbacks.ItemCallback;
import packages.PackageChangeTracker;
import packages.PackageUtils;
import picker.PickerObserver;
import app.billing.BackgroundTask;
import utils.ViewUtils;

/**
 * Both fields are final, so one instance serves a single handler for its whole life, and each
 * handler needs its own registered receiver.
 */
public final class ActionDispatchReceiver extends BroadcastReceiver {
    /**
     * Picks the switch branch in onReceive. Values 0 to 4 have their own case, and every other
     * value takes the clock branch.
     */
    public final int actionType;
    /**
     * The object the chosen branch casts and changes. Its required type follows actionType, for
     * example VideoPreviewActivity for 0 and LiuDigtalClock for any value above 4. A mismatched
     * pair throws ClassCastException on the first delivery.
     */
    public final Object target;

    /**
     * Argument order is target first and type second.
     */
    public ActionDispatchReceiver(Object target, int type) {
        actionType = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (actionType) {
        case 0: {
            VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) target;
            boolean isLiveWallpaperInuse = com.bumptech.glide.f_2.u(videoPreviewActivity, GardeLiaService.class.getName());
            // When this check is true the preview stays open: playback resumes and the button is
            // re-enabled as set_to_wallpaper. Otherwise the path and source are stored, the
            // wallpaper is set and the activity finishes.
            if (isLiveWallpaperInuse) {
                // setKey holds the video path. When it is null, playVideo is skipped, but the
                // video view is still made visible and the button is still reset.
                String path = videoPreviewActivity.setKey;
                if (path != null) {
                    videoPreviewActivity.playVideo(path);
                }
                videoPreviewActivity.videoView.setVisibility(View.VISIBLE);
                videoPreviewActivity.loadingView.setVisibility(View.INVISIBLE);
                // The button becomes clickable again and gets its text through the currentText
                // field. Writing a field does not redraw the view, which is why invalidate()
                // follows.
                videoPreviewActivity.button.setClickable(true);
                String str = videoPreviewActivity.getResources().getString(R.string.set_to_wallpaper);
                DownloadProgressButton downloadProgressButton = videoPreviewActivity.button;
                downloadProgressButton.currentText = str;
                downloadProgressButton.invalidate();
                // wasPlaying is set only when playback is already running, and otherwise keeps its
                // old value. Both branches return, so the store-and-finish steps below never run
                // once the check above is true.
                if (videoPreviewActivity.videoView.isPlaying()) {
                    videoPreviewActivity.wasPlaying = Boolean.TRUE;
                    return;
                } else {
                    return;
                }
            }
            // Path and source are stored before setToWallpaper and finish(), so the service reads
            // them when it starts.
            com.bumptech.glide.f_2.F(videoPreviewActivity.context, videoPreviewActivity.setKey);
            com.bumptech.glide.f_2.E(videoPreviewActivity.context, videoPreviewActivity.fileName);
            videoPreviewActivity.wallpaperHelper.setToWallpaper(videoPreviewActivity.context);
            videoPreviewActivity.finish();
            return;
        }
        case 1: {
            UiModeMonitor monitor = (UiModeMonitor) target;
            // The mode is read once and compared to each activity's cached uiMode. Only activities
            // whose value differs are updated and get c(true), so a repeated broadcast with the
            // same mode changes nothing.
            int mode = monitor.getNightMode();
            for (int i = 0; i < monitor.observers.size(); i++) {
                // Each entry in observers must be a PickerObserver. Its activity holds the cached
                // uiMode that is compared with the new mode.
                CustomizationPickerActivity cpa = ((PickerObserver) monitor.observers.get(i)).activity;
                if (mode != cpa.uiMode) {
                    cpa.uiMode = mode;
                    cpa.categoryHost.c(true);
                }
            }
            return;
        }
        case 2: {
            // Any other action is ignored, and so is an intent without the extra_rgb_light_item
            // parcelable.
            if (TextUtils.equals(intent.getAction(), "action_change_live_effect_item")) {
                LiveEffectItem item = intent.getParcelableExtra("extra_rgb_light_item");
                if (item != null) {
                    EditActivity editActivity = (EditActivity) target;
                    EffectContainerView effectContainerView = editActivity.effectContainer;
                    // The item is stored for the currently selected slot first. The loop then
                    // finds the list view that belongs to that slot so that its highlighted name
                    // can follow.
                    effectContainerView.setEffectItem(item, effectContainerView.currentIndex);
                    for (Object child : effectContainerView.containerViews) {
                        LiveEffectContainerView container = (LiveEffectContainerView) child;
                        // Each container's tag must be a non-null Integer holding its slot index.
                        // Containers for other slots are skipped.
                        if (((Integer) container.getTag()).intValue() != effectContainerView.currentIndex) {
                            continue;
                        }
                        String description = item.getName();
                        EffectListAdapter adapter = container.adapter;
                        // If the adapter already marks this name as selected, the rebind is
                        // skipped. Otherwise the name is stored and the list rebinds. Only the
                        // first container whose tag matches the current index is handled.
                        if (TextUtils.equals(adapter.selectedName, description)) {
                            return;
                        }
                        adapter.selectedName = description;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        case 3: {
            String action = intent.getAction();
            // prepare() runs for every delivered action, including ones that no branch below
            // handles.
            PackageUtils.prepare();
            PackageChangeTracker tracker = (PackageChangeTracker) target;
            if ("android.intent.action.PACKAGE_CHANGED".equals(action) ||
                    "android.intent.action.PACKAGE_REMOVED".equals(action) ||
                    "android.intent.action.PACKAGE_ADDED".equals(action)) {
                // For these three actions the package name is the scheme-specific part of the data
                // URI, so package:com.example.app yields com.example.app. getData() must therefore
                // be non-null.
                String pkg = intent.getData().getSchemeSpecificPart();
                boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                // A null or empty name reaches no callback.
                if ((pkg != null && pkg.length() != 0)) {
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
                        Iterator it = tracker.getCallbacks().iterator();
                        while (it.hasNext()) {
                            ((ItemCallback) it.next()).back(pkg);
                        }
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                        // A removal with EXTRA_REPLACING true is one step of an app update, so
                        // callbacks hear about a removal only when the package is really gone.
                        if (!replacing) {
                            Iterator it = tracker.getCallbacks().iterator();
                            while (it.hasNext()) {
                                ((ItemCallback) it.next()).back(pkg);
                            }
                        }
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                        // For an addition, every callback gets the name whether or not it replaces
                        // an existing install.
                        Iterator it = tracker.getCallbacks().iterator();
                        if (!replacing) {
                            while (it.hasNext()) {
                                ((ItemCallback) it.next()).back(pkg);
                            }
                        } else {
                            while (it.hasNext()) {
                                ((ItemCallback) it.next()).back(pkg);
                            }
                        }
                    }
                }
            } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
                intent.getBooleanExtra("android.intent.extra.REPLACING", !ViewUtils.isLegacyMode);
                // The changed_package_list extra must be present. Each callback in turn receives
                // every name in the list, with callbacks in the outer loop and names in the inner
                // one.
                String[] pkgs = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                Iterator it = tracker.getCallbacks().iterator();
                while (it.hasNext()) {
                    ItemCallback callback = (ItemCallback) it.next();
                    for (String pkg : pkgs) {
                        callback.back(pkg);
                    }
                }
            } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
                intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                // Same delivery order as the available case: each callback is given every package
                // name from the list.
                String[] pkgs = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                Iterator it = tracker.getCallbacks().iterator();
                while (it.hasNext()) {
                    ItemCallback callback = (ItemCallback) it.next();
                    for (String pkg : pkgs) {
                        callback.back(pkg);
                    }
                }
            }
            return;
        }
        case 4: {
            String action = intent.getAction();
            boolean uninstalled = TextUtils.equals(action, "com.launcher.themeaction_uninstalled_theme");
            if (uninstalled || TextUtils.equals(action, "com.launcher.themeaction_installed_theme")) {
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) target;
                // A first load starts only when nothing is loaded or loading, that is, no dialog,
                // no wallpaperData and an empty wallpaperList.
                if (wallpaperEachCategoryActivity.progressDialog == null && wallpaperEachCategoryActivity.wallpaperData == null && wallpaperEachCategoryActivity.wallpaperList.size() == 0) {
                    // When e.O() is false, a short toast is shown and no load starts. Otherwise a
                    // progress dialog is shown and a BackgroundTask with code 9 is posted to run
                    // after 10000 ms, which is 10 seconds.
                    if (!com.bumptech.glide.e.O()) {
                        com.bumptech.glide.f_2.z(wallpaperEachCategoryActivity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                    } else {
                        Dialog dialog = new ProgressDialog(wallpaperEachCategoryActivity);
                        // The dialog is stored before show(), so the null check above sees it and
                        // a second broadcast that arrives while it exists does not start another
                        // load.
                        wallpaperEachCategoryActivity.progressDialog = dialog;
                        ((ProgressDialog) dialog).setMessage("Loading...");
                        wallpaperEachCategoryActivity.progressDialog.show();
                        wallpaperEachCategoryActivity.handler.postDelayed(new BackgroundTask(wallpaperEachCategoryActivity, 9), 10000L);
                    }
                }
                // refreshList and the adapter update run for both theme actions, whether or not a
                // load was started.
                wallpaperEachCategoryActivity.refreshList();
                if (wallpaperEachCategoryActivity.adapter != null) {
                    wallpaperEachCategoryActivity.adapter.notifyDataSetChanged();
                }
                // The dialog is dismissed only while it is showing and wallpaperData already
                // exists. While the load is still pending, it stays up.
                if (wallpaperEachCategoryActivity.progressDialog != null && wallpaperEachCategoryActivity.progressDialog.isShowing() && wallpaperEachCategoryActivity.wallpaperData != null && wallpaperEachCategoryActivity.progressDialog != null) {
                    wallpaperEachCategoryActivity.progressDialog.dismiss();
                }
                return;
            }
            return;
        }
        default: {
            // extra_color selects one of three modes, and each setter gets true only for its own
            // mode. For example, Dark gives auto false, dark true and light false.
            String str = intent.getStringExtra("extra_color");
            boolean isAuto = TextUtils.equals("Auto", str);
            boolean isDark = TextUtils.equals("Dark", str);
            boolean isLight = TextUtils.equals("Light", str);
            LiuDigtalClock view = (LiuDigtalClock) target;
            // Any other value, including a missing extra, leaves the three colour flags unchanged,
            // and onWallpaperChange is still called afterwards.
            if (isAuto || isDark || isLight) {
                LiuDigtalClock.setAutoColor(view, isAuto);
                LiuDigtalClock.setDarkColor(view, isDark);
                LiuDigtalClock.setLightColor(view, isLight);
            }
            view.onWallpaperChange();
            return;
        }
        }
    }
}

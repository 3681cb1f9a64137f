/*
 * Dispatches broadcasts for nine receiver roles keyed by actionType. Type 0 restarts the video
 * wallpaper's MediaPlayer from the stored path, 1 posts sidebar work or refreshes its items, 2
 * calls PrimeActivity.showRateDialog, 3 binds a widget preview, and 4 merges received feedback.
 * Types 5 and 6 refresh theme and wallpaper views, 7 updates a battery widget, and any other value
 * reloads live wallpaper items, meshes and parallax sensitivity. Each branch checks the action
 * where it checks one, then casts target to the type it needs. No state is kept between deliveries
 * besides the two final fields.
 */
package app.gardelia.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.launcher.sidebar.SidebarContainerView;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.liveeffectlib.image3dmesh.Image3dMeshItem;
import com.liveeffectlib.wallpaper.GlLiveWallpaperServices;
import com.gallerio.compat.ParallaxWallpaperActivity;
import com.weather.widget.BatteryClockWeather4x2;
import com.xlib.mesh3dparallax.parallax.Image3DMeshRender;

import device.DeviceUtils;
import feedback.FeedbackItem;
import files.FileUtils;
import gl.GlRenderer;
import gl.LiveWallpaperRenderer;
import gl.RenderLayer;
import mesh.MeshRenderQueue;
import parallax.ParallaxRenderer;
import parser.CollectionUtils;
import sidebar.SidebarItemHolder;
import store.SettingsDelegate;
import store.WallpaperDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import widgetview.WidgetPreviewView;

/**
 * actionType and target are fixed for the receiver's lifetime, so every role registers its own
 * instance.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive. Values 0 to 7 are explicit, and anything else takes the live
     * wallpaper branch.
     */
    public final int actionType;
    /**
     * Cast per branch, for example GardeLiaService for 0 and GlLiveWallpaperServices for the
     * default branch. A mismatch throws ClassCastException when the branch runs.
     */
    public final Object target;

    public ActionReceiver(Object target, int type) {
        actionType = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (actionType) {
            case 0: {
                GardeLiaService service = (GardeLiaService) target;
                // d.v is called with the click tag before the engine checks, so it runs even when
                // nothing is restarted.
                com.bumptech.glide.d.v(service.getApplicationContext(), "video_wp_click_our_set_wp");
                GardeLiaEngine engine = service.engine;
                // Nothing is restarted unless an engine exists and already holds a player. An
                // engine without a player is left alone.
                if (engine != null) {
                    MediaPlayer player = engine.mediaPlayer;
                    if (player != null) {
                        // The old player is stopped and released before the field is replaced. A
                        // new MediaPlayer is created even if no path is found afterwards, in which
                        // case it stays without a data source.
                        player.stop();
                        service.engine.mediaPlayer.release();
                        GardeLiaEngine current = service.engine;
                        String path = null;
                        current.mediaPlayer = null;
                        GardeLiaService owner = current.service;
                        current.mediaPlayer = new MediaPlayer();
                        try {
                            // The 200 ms pause comes before the stored path is read. An interrupt
                            // skips the read, so path stays null and the new player is never
                            // prepared.
                            Thread.sleep(200L);
                            // With Context.MODE_MULTI_PROCESS the value is reread rather
                            // than served from a stale copy.
                            path = owner.appContext.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).getString("video_path", null);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (path != null) {
                            try {
                                // The surface, data source, volume and looping are all set before
                                // prepare(). Volume is 0.5 on both channels when
                                // wallpaper_has_voice is true and 0 otherwise, and a missing
                                // preference counts as false.
                                current.mediaPlayer.setSurface(current.getSurfaceHolder().getSurface());
                                current.mediaPlayer.setDataSource(path);
                                if (PreferenceManager.getDefaultSharedPreferences(owner.appContext)
                                        .getBoolean("wallpaper_has_voice", false)) {
                                    current.mediaPlayer.setVolume(0.5f, 0.5f);
                                } else {
                                    current.mediaPlayer.setVolume(0.0f, 0.0f);
                                }
                                current.mediaPlayer.setLooping(true);
                                // prepare() blocks until ready. Any error in setup is logged, and
                                // the _succ event is logged only once the player has started.
                                current.mediaPlayer.prepare();
                                current.mediaPlayer.start();
                                com.bumptech.glide.d.v(owner.getApplicationContext(), "video_wp_click_our_set_wp_succ");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // Three actions are handled. action_update_sidebar posts h_2 with code 15,
                // CLOSE_SYSTEM_DIALOGS with reason homekey posts b with code 23, and
                // action_update_tools_view_eye_protection rebinds the item holder.
                boolean isUpdate = TextUtils.equals(intent.getAction(), "action_update_sidebar");
                SidebarContainerView sv = (SidebarContainerView) target;
                Runnable runnable;
                if (isUpdate) {
                    runnable = new androidx.activity.h_2(this, 15);
                } else {
                    if (!TextUtils.equals(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                        if (sv.itemHolder != null
                                && TextUtils.equals(intent.getAction(), "action_update_tools_view_eye_protection")) {
                            SidebarItemHolder holder = sv.itemHolder;
                            // The holder is refreshed only once its itemList exists. With a null
                            // list the branch returns without touching the holder.
                            if (holder.itemList == null) {
                                return;
                            }
                            holder.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Only the home key reason posts work. Any other reason, or a missing one,
                    // returns.
                    if (!"homekey".equals(intent.getStringExtra("reason"))) {
                        return;
                    }
                    runnable = new androidx.appcompat.widget.b(this, 23);
                }
                // The runnable is queued on the view's message queue rather than run inside
                // onReceive, so it runs after this receiver returns.
                sv.post(runnable);
                return;
            }
            case 2:
                if (TextUtils.equals(intent.getAction(), "action_show_rate_dialog")) {
                    com.a13.ad.billing.PrimeActivity.showRateDialog((ParallaxWallpaperActivity) target);
                }
                return;
            case 3:
                if (TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    WidgetPreviewView previewView = (WidgetPreviewView) target;
                    // The default is the view's own id, so an intent without appWidgetId still
                    // binds. An intent that names a different widget is ignored.
                    int appWidgetId = intent.getIntExtra("appWidgetId", previewView.appWidgetId);
                    int widgetId = previewView.appWidgetId;
                    if (appWidgetId == widgetId) {
                        previewView.bindWidget(widgetId);
                    }
                }
                return;
            case 4:
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_RECEIVE)) {
                    String data = intent.getStringExtra("data");
                    // Empty or missing data leaves the list, the stored time and the adapter
                    // untouched.
                    if (!TextUtils.isEmpty(data)) {
                        MainActivity activity = (MainActivity) target;
                        // Parsed items go to the front of the list. The newest time across the
                        // whole list, old entries included, is then stored under time. For
                        // example, times 5, 9 and 7 store 9.
                        activity.feedbackList.addAll(0, CollectionUtils.parseFeedback(data));
                        if (!activity.feedbackList.isEmpty()) {
                            long latest = 0L;
                            for (FeedbackItem item : activity.feedbackList) {
                                long time = item.time;
                                if (latest < time) {
                                    latest = time;
                                }
                            }
                            // commit() writes synchronously on the thread that runs onReceive. Its
                            // boolean result is not used.
                            activity.editor.putLong("time", latest).commit();
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 5: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.launcher.themeaction_uninstalled_theme")
                        || TextUtils.equals(action, "com.launcher.themeaction_installed_theme")) {
                    SettingsDelegate delegate = (SettingsDelegate) target;
                    // isRefreshing is true only for the span of the two update() calls, with the
                    // online view updated before the local one.
                    delegate.isRefreshing = true;
                    delegate.onlineView.update();
                    delegate.localView.update();
                    delegate.isRefreshing = false;
                }
                return;
            }
            case 6:
                if (TextUtils.equals(intent.getAction(), "com.launcher.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperDelegate delegate = (WallpaperDelegate) target;
                    // Same pattern as type 5, but only for the online wallpaper action and only
                    // the online view is updated.
                    delegate.isRefreshing = true;
                    delegate.onlineView.update();
                    delegate.isRefreshing = false;
                }
                return;
            case 7:
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    // Missing extras default to level 100 and status charging, so an intent
                    // without them reports a full battery that is charging.
                    int level = intent.getIntExtra("level", 100);
                    boolean charging = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING;
                    ((BatteryClockWeather4x2) target).updateBattery(level, charging);
                }
                return;
            default: {
                String action = intent.getAction();
                // Two actions are handled. action_changed_live_wallpaper_items reloads items and
                // meshes and also updates sensitivity, while action_parallax_sensitivity_change
                // updates sensitivity only. Both require a non-null renderer.
                boolean itemsChanged = TextUtils.equals(action, "action_changed_live_wallpaper_items");
                // Declared outside both branches. Each branch reuses it to hold the first
                // ParallaxRenderer found for the Y sensitivity.
                ParallaxRenderer parallaxRenderer = null;
                if (itemsChanged) {
                    GlLiveWallpaperServices services = (GlLiveWallpaperServices) target;
                    if (services.renderer != null) {
                        Context applicationContext = services.getApplicationContext();
                        String name = DeviceUtils.getLiveWallpaperName(applicationContext);
                        // Items are built from pref_live_wallpaper_type, which defaults to 0, and
                        // the current live wallpaper name.
                        ArrayList items = com.bumptech.glide.e.h(applicationContext,
                                DeviceUtils.getPrefs(applicationContext).getInt("pref_live_wallpaper_type", 0), name);
                        float sensitivityX = DeviceUtils.getSensitivityX(applicationContext);
                        float sensitivityY = DeviceUtils.getSensitivityY(applicationContext);
                        LiveWallpaperRenderer renderer = services.renderer;
                        // Each sensitivity value goes both to the renderer and to its first
                        // ParallaxRenderer layer, if there is one.
                        renderer.sensitivityX = sensitivityX;
                        ArrayList layers = renderer.layers;
                        // first parallax layer, or null if there is none
                        ParallaxRenderer firstParallax;
                        if (layers != null) {
                            Iterator iterator = layers.iterator();
                            firstParallax = null;
                            // The do-while stops at the first layer whose renderer is a
                            // ParallaxRenderer, or leaves null when the layers run out. For
                            // example, layers [other, parallax, parallax] stop at the second
                            // layer.
                            do {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                GlRenderer layerRenderer = ((RenderLayer) iterator.next()).renderer;
                                if (layerRenderer instanceof ParallaxRenderer) {
                                    firstParallax = (ParallaxRenderer) layerRenderer;
                                } else {
                                    firstParallax = null;
                                }
                            } while (firstParallax == null);
                        } else {
                            firstParallax = null;
                        }
                        if (firstParallax != null) {
                            firstParallax.sensitivityX = sensitivityX;
                        }
                        LiveWallpaperRenderer renderer2 = services.renderer;
                        renderer2.sensitivityY = sensitivityY;
                        ArrayList layers2 = renderer2.layers;
                        if (layers2 != null) {
                            parallaxRenderer = null;
                            // A second pass over the layers for the Y value, stopping at the first
                            // ParallaxRenderer. With an empty or all-other list, parallaxRenderer
                            // stays null.
                            for (RenderLayer layer : (ArrayList<RenderLayer>) layers2) {
                                GlRenderer layerRenderer = layer.renderer;
                                if (layerRenderer instanceof ParallaxRenderer) {
                                    parallaxRenderer = (ParallaxRenderer) layerRenderer;
                                } else {
                                    parallaxRenderer = null;
                                }
                                if (parallaxRenderer != null) {
                                    break;
                                }
                            }
                        }
                        if (parallaxRenderer != null) {
                            parallaxRenderer.sensitivityY = sensitivityY;
                        }
                        LiveWallpaperRenderer renderer3 = services.renderer;
                        // The new item list is assigned before reload() is called on the same
                        // renderer.
                        renderer3.items = items;
                        renderer3.reload();
                        // The loop walks a copy of the renderer's items, so changes made to that
                        // list during the loop do not affect the iteration.
                        ArrayList itemsCopy = new ArrayList<>(services.renderer.items);
                        for (int i = 0; i < itemsCopy.size(); i++) {
                            if (itemsCopy.get(i) instanceof Image3dMeshItem) {
                                Image3dMeshItem item = (Image3dMeshItem) itemsCopy.get(i);
                                // The mesh path is the folder returned by e.G for this wallpaper
                                // name, joined with the item's meshFileName. Items whose file does
                                // not exist are skipped.
                                String meshPath = com.bumptech.glide.e.G(applicationContext, name) + File.separator + item.meshFileName;
                                if (FileUtils.exists(meshPath)) {
                                    Image3DMeshRender render = new Image3DMeshRender(services, meshPath);
                                    MeshRenderQueue queue = services.renderQueue;
                                    ArrayList renders = queue.renders;
                                    // Under the renders lock, the current render is kept as
                                    // previousRender and passed to release. The new render then
                                    // becomes current, is flagged changed and is put at index 0.
                                    // With several mesh items each one replaces the one before, so
                                    // the last becomes current.
                                    synchronized (renders) {
                                        Image3DMeshRender currentRender = queue.currentRender;
                                        if (currentRender != null) {
                                            queue.previousRender = currentRender;
                                            queue.release(currentRender);
                                        }
                                        queue.currentRender = render;
                                        queue.changed = true;
                                        queue.renders.add(0, render);
                                    }
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(action, "action_parallax_sensitivity_change")
                        && ((GlLiveWallpaperServices) target).renderer != null) {
                    // This branch reads sensitivity through the receiver's own context and leaves
                    // items and meshes unchanged.
                    float sensitivityX = DeviceUtils.getSensitivityX(context);
                    float sensitivityY = DeviceUtils.getSensitivityY(context);
                    LiveWallpaperRenderer renderer = ((GlLiveWallpaperServices) target).renderer;
                    renderer.sensitivityX = sensitivityX;
                    ArrayList layers = renderer.layers;
                    // first parallax layer, or null if there is none
                    ParallaxRenderer firstParallax;
                    if (layers != null) {
                        Iterator iterator = layers.iterator();
                        firstParallax = null;
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            GlRenderer layerRenderer = ((RenderLayer) iterator.next()).renderer;
                            if (layerRenderer instanceof ParallaxRenderer) {
                                firstParallax = (ParallaxRenderer) layerRenderer;
                            } else {
                                firstParallax = null;
                            }
                        } while (firstParallax == null);
                    } else {
                        firstParallax = null;
                    }
                    if (firstParallax != null) {
                        firstParallax.sensitivityX = sensitivityX;
                    }
                    LiveWallpaperRenderer renderer2 = ((GlLiveWallpaperServices) target).renderer;
                    renderer2.sensitivityY = sensitivityY;
                    ArrayList layers2 = renderer2.layers;
                    if (layers2 != null) {
                        parallaxRenderer = null;
                        for (RenderLayer layer : (ArrayList<RenderLayer>) layers2) {
                            GlRenderer layerRenderer = layer.renderer;
                            if (layerRenderer instanceof ParallaxRenderer) {
                                parallaxRenderer = (ParallaxRenderer) layerRenderer;
                            } else {
                                parallaxRenderer = null;
                            }
                            if (parallaxRenderer != null) {
                                break;
                            }
                        }
                    }
                    if (parallaxRenderer != null) {
                        parallaxRenderer.sensitivityY = sensitivityY;
                    }
                }
                return;
            }
        }
    }
}

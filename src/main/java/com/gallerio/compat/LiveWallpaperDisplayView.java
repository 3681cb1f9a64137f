/*
 * Embeds a live-effect fragment in this frame and loads the saved live wallpaper into it. Inside a
 * Launcher it shows the wallpaper stored in preferences right away; any other host gets a plain
 * black background. showLiveWallpaper adds or replaces the LiveEffectFragment, and a lifecycle
 * observer waits for that fragment's onCreate to take its renderer and item adapter, fill them
 * with the wallpaper's items and attach a mesh renderer. While the view is attached, a change to
 * the saved wallpaper name reloads the effect, or stores it in pendingLoad until isReady, and
 * refreshes the cached thumbnail.
 */
package com.gallerio.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.a13.launcher.Launcher;
import com.a13.launcher.welcomeguide.WallpaperSelectFragment;
import com.bumptech.glide.e;
import com.launcher.android13.R;
import com.liveeffectlib.image3dmesh.Image3dMeshItem;
import com.liveeffectlib.views.LiveEffectSurfaceView;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.xlib.mesh3dparallax.parallax.Image3DMeshRender;

import liveeffect.LiveEffectFragment;

import cache.ThumbnailCache;

import parallax.ParallaxRenderer;

import java.io.File;
import java.util.ArrayList;

import adapter.ParallaxItemAdapter;

import util.DeviceUtils;

/**
 * Hosts a LiveEffectFragment in R.id.libgdx_frame. While attached it also follows the saved
 * live wallpaper name in shared preferences.
 */
public class LiveWallpaperDisplayView extends FrameLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int TYPE_DEFAULT = 0;
    /**
     * Default shared preferences; this view listens to them only between attach and detach, and
     * only in an AppCompatActivity.
     */
    public final SharedPreferences prefs;

    public ParallaxItemAdapter effectController;
    public ParallaxRenderer renderer;
    public final LiveEffectSurfaceView surfaceView;
    public LiveEffectFragment liveEffectFragment;
    public WallpaperItem selectedItem;
    public Image3DMeshRender meshRender;

    /**
     * Set in place of a reload when the wallpaper name changes while isReady is false.
     */
    public androidx.profileinstaller.b pendingLoad = null;
    /**
     * When true, name changes reload the effect at once and the renderer is resumed after the
     * fragment is created.
     */
    public boolean isReady = false;

    public LiveWallpaperDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWallpaperDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.live_wallpaper_display_layout, this);
        surfaceView = findViewById(R.id.surface_view);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only a Launcher host loads the saved wallpaper during construction; any other host stays
        // black until showLiveWallpaper is called.
        if (getContext() instanceof Launcher) {
            String wallpaperName = DeviceUtils.getLiveWallpaperName(context);
            int wallpaperType = DeviceUtils.getPrefs(context).getInt("pref_live_wallpaper_type", TYPE_DEFAULT);
            showLiveWallpaper(wallpaperType, wallpaperName);
        } else {
            setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * A null or empty name hides the view with GONE and leaves any existing fragment alone. The
     * context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public final void showLiveWallpaper(int type, String name) {
        if (!TextUtils.isEmpty(name)) {
            this.setVisibility(VISIBLE);
            final AppCompatActivity activity = (AppCompatActivity) getContext();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction transaction;

            // A fragment from an earlier call is swapped out with replace, so libgdx_frame holds
            // one effect fragment; the first call uses add.
            if (liveEffectFragment != null) {
                liveEffectFragment = new LiveEffectFragment(activity);
                transaction = fragmentManager
                        .beginTransaction().replace(R.id.libgdx_frame, liveEffectFragment);
            } else {
                liveEffectFragment = new LiveEffectFragment(activity);
                transaction = fragmentManager
                        .beginTransaction().add(R.id.libgdx_frame, liveEffectFragment);
            }

            transaction.commit();

            // The fragment's renderer and itemAdapter are read in onCreate, after the commit has
            // run, rather than right after commit().
            liveEffectFragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    renderer = liveEffectFragment.renderer;
                    effectController = liveEffectFragment.itemAdapter;
                    ArrayList itemList = e.h(getContext(), type, name);
                    boolean configNeedsRefreshing = e.P(itemList);
                    // When e.P(itemList) is true the items go to the adapter and the surface view
                    // gets null; otherwise the surface view gets the list itself.
                    if (configNeedsRefreshing) {
                        effectController.setItems(itemList);
                    }
                    surfaceView.setLiveEffectItems(configNeedsRefreshing ? null : itemList);

                    String rootDir = e.G(
                            activity,
                            name);
                    // Only the first Image3dMeshItem gets a mesh renderer; rootDir "/w/sky" and
                    // meshFileName "m.obj" give "/w/sky/m.obj".
                    for (int i = 0; i < itemList.size(); i++) {
                        Object wi = itemList.get(i);
                        if (wi instanceof Image3dMeshItem) {
                            String meshFilePath = rootDir + File.separator + ((Image3dMeshItem) wi).meshFileName;
                            meshRender = new Image3DMeshRender(activity, meshFilePath);
                            renderer.setMeshRender(meshRender);
                            break;
                        }
                    }
                    // Without isReady the renderer is left paused.
                    if (isReady) {
                        renderer.resume();
                    }

                }
            });
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same context check on detach keeps registration and unregistration paired.
        if (getContext() instanceof AppCompatActivity) {
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() instanceof AppCompatActivity) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the name key triggers a reload; a change to the type alone is ignored, and the type
        // is read fresh next to the name.
        if (TextUtils.equals(key, "pref_live_wallpaper_name")) {
            String name = sharedPreferences.getString(key, "");
            int type = sharedPreferences.getInt(
                    "pref_live_wallpaper_type", TYPE_DEFAULT);
            if (isReady) {
                showLiveWallpaper(type, name);
            } else {
                pendingLoad = new androidx.profileinstaller.b(this, name,
                        type);
            }
            // 加载新的背景
            try {
                // The thumbnail is decoded whether the effect was reloaded or deferred; a null
                // bitmap or any exception leaves the cached bitmap as it was.
                Bitmap bitmap = BitmapFactory.decodeFile(e.I(getContext(), name), null);
                if (bitmap != null) {
                    ThumbnailCache.getInstance(getContext()).setBitmap(bitmap);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An unknown name sets selectedItem to null and writes nothing, so the shown wallpaper stays.
     */
    public final void applyWallpaperByName(String name) {
        selectedItem = WallpaperSelectFragment.wallpaperInfos.get(name);
        if (selectedItem != null) {
            DeviceUtils.setLiveWallpaperType(getContext(), selectedItem.type);
            DeviceUtils.setLiveWallpaperName(getContext(), selectedItem.name);
        }
    }

    /** Dark text wants a lighter preview, light text a darker one. */
    public final void updateWallpaperStyle(boolean darkText) {
        // Alpha 0x4D is 77 of 255, about 30%, over white or black.
        setForeground(new ColorDrawable(darkText ? 0x4DFFFFFF : 0x4D000000));
    }
}

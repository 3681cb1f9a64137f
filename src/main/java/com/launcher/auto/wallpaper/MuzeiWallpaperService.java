/*
 * Runs the auto wallpaper as a live wallpaper. Each engine gets a LockScreenHost on its surface
 * and asks it to render through an ActionCallback. Renders are asked for when the engine becomes
 * visible, when "current_artwork" changes, and on screen off or user present. From onCreate to
 * onDestroy the engine listens for these events. It also broadcasts its active state to
 * MuzeiActivity on start and end.
 */
package com.launcher.auto.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.callback.ActionCallback;
import app.host.LockScreenHost;

import com.launcher.auto.wallpaper.settings.Prefs;

/**
 * The auto wallpaper's live wallpaper service: it draws the current artwork again when it shows,
 * when the artwork changes and when the screen locks or unlocks, and tells the app
 * (ACTION_ACTIVE_STATE) while it runs.
 */
public class MuzeiWallpaperService extends WallpaperService {
    /**
     * The extra "active" of this broadcast is what MuzeiActivity reads to choose its page.
     */
    public static final String ACTION_ACTIVE_STATE = "com.launcher.auto.wallpaper.action.ACTIVE_STATE";

    @Override
    public Engine onCreateEngine() {
        return new ArtEngine();
    }

    public class ArtEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public LockScreenHost host;
        private ActionCallback renderCallback;
        private final BroadcastReceiver lockReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Screen off and user present both lead to a new render, so the artwork is redrawn
                // when the screen locks and unlocks.
                renderCallback.onRenderRequested();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The host is made per engine, from this engine's surface holder.
            host = new LockScreenHost(MuzeiWallpaperService.this, surfaceHolder);
            renderCallback = new ActionCallback(host, 10);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Exported, because screen off and user present are sent by the system.
            registerReceiver(lockReceiver, filter, RECEIVER_EXPORTED);
            Prefs.getSharedPreferences(MuzeiWallpaperService.this).registerOnSharedPreferenceChangeListener(this);
            // Tells the app the wallpaper is now active, so an open MuzeiActivity leaves the intro
            // page.
            sendActiveState(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(lockReceiver);
            Prefs.getSharedPreferences(MuzeiWallpaperService.this).unregisterOnSharedPreferenceChangeListener(this);
            // Tells the app the wallpaper is no longer active, so an open MuzeiActivity goes back
            // to the intro page.
            sendActiveState(false);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Only becoming visible asks for a render; hiding does nothing.
            if (visible) {
                renderCallback.onRenderRequested();
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // "current_artwork" is the key GalleryArtSource.next writes, so each new artwork is
            // drawn.
            if ("current_artwork".equals(key)) {
                renderCallback.onRenderRequested();
            }
        }

        private void sendActiveState(boolean active) {
            sendBroadcast(new Intent(ACTION_ACTIVE_STATE).setPackage(getPackageName()).putExtra("active", active));
        }
    }
}

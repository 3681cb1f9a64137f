/*
 * Picks which auto wallpaper page fills the screen and replaces it whenever the inputs change.
 * Whether the live wallpaper is active comes from WallpaperManager at creation. The service's
 * ACTION_ACTIVE_STATE broadcast then keeps it current. Whether the tutorial was seen comes from
 * the "seen_tutorial" preference. Both the broadcast and each WallpaperPrefChangeEvent on the
 * EventBus call showPage again.
 */
package com.launcher.auto.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.launcher.auto.wallpaper.event.WallpaperPrefChangeEvent;
import com.launcher.auto.wallpaper.settings.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The auto wallpaper: the intro until its wallpaper is active, then the tutorial until seen, then the artwork. */
public class MuzeiActivity extends AppCompatActivity {
    private boolean active;
    private final BroadcastReceiver activeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            active = intent.getBooleanExtra("active", false);
            showPage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        // Active only when the current live wallpaper's service is MuzeiWallpaperService; a static
        // wallpaper gives a null info and so false.
        active = info != null && info.getServiceName().equals(MuzeiWallpaperService.class.getName());
        // Not exported, so only broadcasts from inside the app, such as the service's, reach it.
        registerReceiver(activeReceiver, new IntentFilter(MuzeiWallpaperService.ACTION_ACTIVE_STATE), RECEIVER_NOT_EXPORTED);
        EventBus.getDefault().register(this);
        showPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(activeReceiver);
        // Both registrations from onCreate are undone here, so the activity stops getting
        // broadcasts and events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPrefChange(WallpaperPrefChangeEvent event) {
        showPage();
    }

    private void showPage() {
        // Order of the checks: not active shows the intro, active but tutorial unseen shows the
        // tutorial, and otherwise the artwork page.
        Fragment page = !active ? new IntroFragment()
                : !Prefs.getSharedPreferences(this).getBoolean("seen_tutorial", false) ? new TutorialFragment()
                : new ArtDetailFragment();
        // commitAllowingStateLoss lets a broadcast or event that arrives after the state was saved
        // still swap the page without an IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitAllowingStateLoss();
    }
}

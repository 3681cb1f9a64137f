package host;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import app.callback.CallbackHub;
import app.click.ClickDispatcher;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

/**
 * The live-wallpaper preview page (picker.LockScreenHost) as it is made, under the edit-panel
 * callback's name. Explore opens the wallpaper's settings; Delete, shown when the wallpaper's app
 * offers a service for ACTION_DELETE, asks that service to delete it; the system's live-wallpaper
 * preview sets it.
 */
public class LockScreenHost extends livewallpaper.LockScreenHost {
    public static final String ACTION_DELETE = "com.android.wallpaper.action.DELETE_LIVE_WALLPAPER";

    @Override
    public void bindActions(View root) {
        WallpaperInfo info = wallpaperInfo.getServiceInfo();
        if (info.getSettingsActivity() != null) {
            launchIntent = new Intent().setClassName(info.getPackageName(), info.getSettingsActivity());
        }
        Intent delete = new Intent(ACTION_DELETE).setPackage(info.getPackageName())
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, info.getComponent());
        deleteIntent = requireContext().getPackageManager().queryIntentServices(delete, 0).isEmpty() ? null : delete;
        View explore = root.findViewById(R.id.preview_action);
        explore.setVisibility(launchIntent == null ? View.GONE : View.VISIBLE);
        explore.setOnClickListener(new ViewClickDispatcher(this, 9));
        View deleteButton = root.findViewById(R.id.action_delete);
        deleteButton.setVisibility(deleteIntent == null ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(v -> {
            v.setSelected(true);
            new ClickDispatcher(this, 7).onClick(v);
        });
        root.findViewById(R.id.action_apply).setOnClickListener(new ViewClickDispatcher(this, 10));
    }

    /** Hands the wallpaper to the system's live-wallpaper preview, which sets it where the user says. */
    @Override
    public void onOptionSelected(int option) {
        startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaperInfo.getServiceInfo().getComponent()));
        new CallbackHub(this, 12).onSuccess();
    }
}

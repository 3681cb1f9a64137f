package com.ironsource;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.callback.CallbackHub;
import app.picker.ColorState;

import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.PermissionCallback;
import com.android.wallpaper.module.WallpaperInfoListener;

import individual.IndividualPickerFragment;

import java.util.concurrent.Future;

/**
 * The app's listener under this name, chosen by kind. Kind 2 takes the current wallpapers for the
 * wallpaper section: it shows them on the cards and hands their colours to the section. Kind 4
 * reloads a category page's wallpapers when a wallpaper app changes. c() is the dark mode switch
 * of the picker.
 */
public final class wy implements WallpaperInfoListener, PermissionCallback {
    public final Object target;
    public final int kind;

    public wy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onWallpaperInfo(WallpaperInfo home, WallpaperInfo lock) {
        WallpaperSectionController controller = (WallpaperSectionController) target;
        controller.homeWallpaper = home;
        controller.lockWallpaper = lock != null ? lock : home;
        // The home card drops the image it shows (the wallpaper may have changed) and loads it again.
        controller.homePreviewer.reload(false);
        controller.bindPreview(controller.lockWallpaper, false);
        Future homeColors = controller.homeWallpaper.loadColorsAsync(controller.appContext);
        Future lockColors = controller.lockWallpaper.loadColorsAsync(controller.appContext);
        // The colours are awaited off the main thread and handed over on it.
        WallpaperInfo.EXECUTOR.execute(() -> {
            try {
                ColorState homeState = (ColorState) homeColors.get();
                ColorState lockState = (ColorState) lockColors.get();
                controller.activity.runOnUiThread(() -> {
                    controller.setHomeColors(homeState.colors);
                    controller.setLockColors(lockState.colors);
                });
            } catch (Exception e) {
                // Without colours the theme keeps the ones it has.
            }
        });
    }

    @Override
    public void onStatusChanged(int status, String packageName) {
        IndividualPickerFragment fragment = (IndividualPickerFragment) target;
        // A removal (neither added, 1, nor changed, 3) matters only to a category that held the package.
        boolean affected = status == 1 || status == 3 || fragment.category.matchesPackage(packageName);
        if (affected && fragment.getActivity() != null) {
            fragment.wallpapers.clear();
            fragment.category.select(fragment.getActivity().getApplicationContext(), new CallbackHub(fragment, 14), true);
        }
    }

    /** Turns the app's dark mode on or off, as the dark-mode section (target) shows. */
    public void c(Context context, boolean enabled) {
        ((DarkModeSectionView) target).switchView.setChecked(enabled);
        AppCompatDelegate.setDefaultNightMode(enabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}

package com.android.customization.model.color;

import androidx.lifecycle.Observer;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * The app's observer under this name; kind 1 renders the wallpaper section's home-screen preview
 * again when the colours change.
 */
public final class SectionObserver implements Observer {
    public final Object target;
    public final int kind;

    public SectionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object changed) {
        WallpaperSectionController controller = (WallpaperSectionController) target;
        if (controller.homeWorkspaceController != null) {
            controller.homeWorkspaceController.render();
        }
    }
}

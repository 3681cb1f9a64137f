package androidx.activity.result;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * The app's task under this name; kind 13 loads the wallpaper section's lock screen preview once
 * its surface is ready.
 */
public final class b implements Runnable {
    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WallpaperSectionController controller = (WallpaperSectionController) target;
        controller.bindPreview(controller.lockWallpaper, false);
    }
}

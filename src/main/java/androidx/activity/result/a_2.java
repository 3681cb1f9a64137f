package androidx.activity.result;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * The app's task under this name; kind 6 loads the wallpaper section's home preview once its
 * surface is ready.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WallpaperSectionController controller = (WallpaperSectionController) target;
        controller.bindPreview(controller.homeWallpaper, true);
    }
}

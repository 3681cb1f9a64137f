package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Lets the wallpaper section start a new collapse once the running one ends (kind 2).
 */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final WallpaperSectionController controller;
    public final int kind;

    public CollapseAnimatorListener(WallpaperSectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.fadeOutAnimator = null;
    }
}

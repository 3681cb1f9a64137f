package motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Lets the wallpaper section start a new expand once the running one ends (kind 1).
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final WallpaperSectionController controller;
    public final int kind;

    public ExpandAnimatorListener(WallpaperSectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.fadeInAnimator = null;
    }
}

package picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Hides the section's preview surfaces while a card fades in, and shows them once it is done.
 */
public final class CardFadeListener extends AnimatorListenerAdapter {
    public final WallpaperSectionController controller;

    public CardFadeListener(WallpaperSectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        WallpaperSectionController.setSurfacesVisibility(controller, View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WallpaperSectionController.setSurfacesVisibility(controller, View.VISIBLE);
    }
}

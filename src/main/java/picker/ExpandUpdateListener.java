package picker;

import android.animation.ValueAnimator;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Widens the home card as the expand animation runs: 0 is widthRatio of its parent, 1 all of it.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WallpaperSectionController controller;
    public final float widthRatio;

    public ExpandUpdateListener(WallpaperSectionController controller, float widthRatio) {
        this.controller = controller;
        this.widthRatio = widthRatio;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CollapseUpdateListener.sizeHomeCard(controller, widthRatio, (float) animation.getAnimatedValue());
    }
}

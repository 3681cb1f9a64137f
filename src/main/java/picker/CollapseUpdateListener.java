package picker;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.WallpaperModuleProvider;

/**
 * Narrows the home card as the collapse animation runs: 0 is widthRatio of its parent, 1 all of it.
 */
public final class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WallpaperSectionController controller;
    public final float widthRatio;

    public CollapseUpdateListener(WallpaperSectionController controller, float widthRatio) {
        this.controller = controller;
        this.widthRatio = widthRatio;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        sizeHomeCard(controller, widthRatio, (float) animation.getAnimatedValue());
    }

    /** Sizes the card between widthRatio of its parent's width (progress 0) and all of it (1), keeping the screen's shape. */
    static void sizeHomeCard(WallpaperSectionController controller, float widthRatio, float progress) {
        CardView card = controller.homeCard;
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.width = (int) (((ViewGroup) card.getParent()).getMeasuredWidth() * (widthRatio + (1.0f - widthRatio) * progress));
        params.height = (int) (params.width * WallpaperModuleProvider.getInstance().getScaleFactor(card.getContext()));
        card.setLayoutParams(params);
    }
}

/*
 * Applies each frame of a running ValueAnimator to one of three targets, picked by the mode given
 * at construction: a download button's progress, a pic-motion screen's slide, or a guide icon's
 * scale. The target is cast per mode, so it must match that mode.
 */
package app.gardelia.preview;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import com.launcher.theme.store.livewallpaper.gardelia.DownloadProgressButton;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;

public final class MultiTargetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public MultiTargetAnimatorListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                // Each frame moves progress by the fraction now of the gap still left. Example:
                // progress 20, toProgress 80 and now 0.5 give 50. The next frame then starts from
                // 50, not from 20.
                float now = ((Float) animation.getAnimatedValue()).floatValue();
                DownloadProgressButton button = (DownloadProgressButton) this.target;
                button.progress = (button.toProgress - button.progress) * now + button.progress;
                button.invalidate();
                break;

            case 1: {
                float animValue = (float) animation.getAnimatedValue();
                PicMotionActivity activity = (PicMotionActivity) target;
                // Both views shift by the preview container's measured height, so the controls
                // move in step with it. An animated value of 1 moves them one full height.
                activity.views.previewContainer.setTranslationY(
                        animValue * activity.views.previewContainer.getMeasuredHeight());
                activity.views.controlsView.setTranslationY(
                        animValue * activity.views.previewContainer.getMeasuredHeight());
                break;
            }

            // Any mode other than 0 and 1 scales the icon by the same factor on both axes.
            default:
                float scale = (float) animation.getAnimatedValue();
                GuideSetDefaultView view = (GuideSetDefaultView) target;
                view.iconView.setScaleX(scale);
                view.iconView.setScaleY(scale);
                break;
        }
    }
}

/*
 * Applies each ValueAnimator frame to a view, chosen by mode. Mode 0 writes a float into one alpha
 * slot of a download button. Any other mode sets the view's height to an int and fades the view in
 * proportion.
 */
package app.gardelia.preview;

import android.animation.ValueAnimator;
import android.view.View;

import com.launcher.theme.store.livewallpaper.gardelia.DownloadProgressButton;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final View view;
    public final int index;

    public ViewAnimatorUpdateListener(View view, int index, int mode) {
        this.mode = mode;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                DownloadProgressButton button = (DownloadProgressButton) view;
                // Here index picks the slot in alphaValues.
                button.alphaValues[index] = (float) animation.getAnimatedValue();
                button.postInvalidate();
                break;
            }

            default: {
                // Here index is the full height. Example: val 60 with index 120 sets height 60 and
                // alpha 0.5. The float cast makes the division fractional, so alpha changes
                // smoothly instead of jumping between 0 and 1.
                int val = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = val;
                view.setAlpha((float) val / index);
                // The new height only takes effect through requestLayout, because editing the
                // LayoutParams object alone does not trigger a layout pass.
                view.requestLayout();
                break;
            }
        }
    }
}

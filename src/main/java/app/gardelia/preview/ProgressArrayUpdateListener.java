/*
 * Writes each animated frame's float into one slot of the button's barValues and requests a
 * redraw.
 */
package app.gardelia.preview;

import android.animation.ValueAnimator;

import com.launcher.theme.store.livewallpaper.gardelia.DownloadProgressButton;

public final class ProgressArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DownloadProgressButton button;
    public final int index;

    public ProgressArrayUpdateListener(DownloadProgressButton button, int index) {
        this.button = button;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // index must lie within barValues. postInvalidate is used so the redraw request also works
        // off the UI thread.
        button.barValues[index] = (float) animation.getAnimatedValue();
        button.postInvalidate();
    }
}

package clip;

import com.videoclip.VideoClipActivity;

/**
 * Shows how far the trimming of a clip is (progress from 0 to 1) as a percentage.
 */
public final class ProgressRunnable implements Runnable {
    private final VideoClipActivity activity;
    private final double progress;

    public ProgressRunnable(VideoClipActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.requireBinding().progressView.setText((int) (progress * 100) + "%");
    }
}

package com.launcher.auto.wallpaper.render;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.launcher.android13.R;
import com.videoclip.VideoClipActivity;

/**
 * Work posted to an activity's UI thread. Kind 14: trimming the video failed; the loading views
 * go and a message tells so.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoClipActivity clipActivity = (VideoClipActivity) activity;
        clipActivity.requireBinding().loadingMask.setVisibility(View.GONE);
        clipActivity.requireBinding().loadingView.setVisibility(View.GONE);
        Toast.makeText(clipActivity, R.string.video_clip_failed, Toast.LENGTH_SHORT).show();
    }
}

package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.callback.AnimatorUpdater;
import app.gardelia.preview.MultiTargetAnimatorListener;

import com.launcher.android13.R;

/**
 * The "set as default launcher" guide: the app icon pulses and a pointer moves over it.
 */
public class GuideSetDefaultView extends FrameLayout {
    public final ImageView iconView;
    public final ImageView movingView;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        movingView = new ImageView(context);
        iconView.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        movingView.setImageResource(R.drawable.guide_hand);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(movingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the guide over the activity; it animates three times over, then goes. */
    public static GuideSetDefaultView show(Activity activity) {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity, null);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(guide);
        ValueAnimator pulse = ValueAnimator.ofFloat(1f, 1.3f);
        pulse.addUpdateListener(new MultiTargetAnimatorListener(guide, 2));
        // Each frame adds the value to the pointer's offset, so it moves out and back over a run.
        float step = 2 * activity.getResources().getDisplayMetrics().density;
        ValueAnimator move = ValueAnimator.ofFloat(-step, step);
        move.addUpdateListener(new AnimatorUpdater(guide, 2));
        for (ValueAnimator animator : new ValueAnimator[]{pulse, move}) {
            animator.setRepeatCount(5);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setDuration(600);
            animator.start();
        }
        pulse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(guide);
            }
        });
        return guide;
    }
}

package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

/**
 * The image selector's folder list sliding in (kind 1: shown as it starts) or out (kind 0: the
 * list and its cover are hidden once it is down).
 */
public final class SelectorAnimatorListener extends AnimatorListenerAdapter {
    public final ImageSelectorActivity activity;
    public final int kind;

    public SelectorAnimatorListener(ImageSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1) {
            activity.folderList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            activity.folderList.setVisibility(View.GONE);
            activity.folderCover.setVisibility(View.GONE);
        }
    }
}

/*
 * Sends each ValueAnimator frame to one of three targets picked by kind. Kind 0 drives an
 * AnimatedDrawable through an AppActionHandler, kind 1 updates a ClearAdCircle's progress, and any
 * other value nudges a GuideSetDefaultView's moving view. The target given to the constructor must
 * have the type its kind expects, since each branch casts it.
 */
package app.callback;

import android.animation.ValueAnimator;

import app.drawables.AnimatedDrawable;

import com.a13.ad.ClearAdCircle;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the animator passed in. It reads the ValueAnimator found as
                // coordinator of the CallbackHub that is the source of the handler's
                // ActionCallback target, while the drawable comes from the handler's own
                // CallbackHub store.
                AppActionHandler appActionHandler = (AppActionHandler) this.target;
                CallbackHub callbackHub = (CallbackHub) appActionHandler.store;
                // getClass() throws NullPointerException here when store is null, before any work
                // is done.
                callbackHub.getClass();
                ActionCallback actionCallback = (ActionCallback) appActionHandler.target;
                ValueAnimator sourceAnimator = (ValueAnimator) ((CallbackHub) actionCallback.source).coordinator;

                float floatValue = ((Float) sourceAnimator.getAnimatedValue()).floatValue();
                AnimatedDrawable drawable = (AnimatedDrawable) callbackHub.coordinator;
                drawable.fraction = floatValue;
                // invalidateSelf makes the drawable redraw with the new fraction.
                drawable.invalidateSelf();
                return;
            case 1:
                float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ClearAdCircle clearAdCircle = (ClearAdCircle) this.target;
                clearAdCircle.progress = progress;
                clearAdCircle.invalidate();
                clearAdCircle.getClass();
                // The circle redraws on every frame, and only a value of exactly 0.0 cancels its
                // own animator.
                if (progress != 0.0f) {
                    return;
                }
                clearAdCircle.animator.cancel();
                return;
            default:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.target;
                // The animated value is added to the current translation on each frame, so
                // movement accumulates: 2.0 on three frames moves the view 6 pixels right and 6
                // down.
                float translationX = guideSetDefaultView.movingView.getTranslationX();
                float translationY = guideSetDefaultView.movingView.getTranslationY();

                float animatedValue = (Float) valueAnimator.getAnimatedValue();

                guideSetDefaultView.movingView.setTranslationX(translationX + animatedValue);
                guideSetDefaultView.movingView.setTranslationY(translationY + animatedValue);
        }
    }
}

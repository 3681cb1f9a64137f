/*
 * Whenever an animation ends, marks as selected only the tab at the view's selectedIndex. It also
 * clears the view's select animator if the animation that ended is that animator; kind is not
 * checked.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.gallerio.compat.views.BottomTabView;

/** Kind 1: when a tab's select animation ends, the tabs show the new selection. */
public final class TabAnimatorListener extends AnimatorListenerAdapter {
    public final BottomTabView tabView;
    public final int kind;

    public TabAnimatorListener(BottomTabView tabView, int kind) {
        this.tabView = tabView;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        for (int i = 0; i < tabView.tabs.size(); i++) {
            tabView.tabs.get(i).setSelected(i == tabView.selectedIndex);
        }
        // Only the animator that ended clears the field, so a newer animator started meanwhile
        // keeps its reference.
        if (tabView.selectAnimator == animation) {
            tabView.selectAnimator = null;
        }
    }
}

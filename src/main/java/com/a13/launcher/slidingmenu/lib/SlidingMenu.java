package com.a13.launcher.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The side menu over the home screen: shown, or out of the way of the content.
 */
public class SlidingMenu extends FrameLayout {

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isMenuShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void showMenu(boolean animate) {
        setVisibility(View.VISIBLE);
    }

    public void showContent(boolean animate) {
        setVisibility(View.GONE);
    }
}

package com.liblauncher.launcherguide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "set as default launcher" guide: the app icon and the view that moves over it.
 */
public class GuideSetDefaultView extends FrameLayout {
    public final ImageView iconView;
    public final ImageView movingView;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        movingView = new ImageView(context);
        addView(iconView);
        addView(movingView);
    }
}

package com.a13.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A custom home-screen widget: its app-widget id and the style it shows. */
public abstract class BasicWidget extends FrameLayout {
    public int widgetId;

    public BasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the widget in the given style. */
    public abstract void updateType(String type);
}

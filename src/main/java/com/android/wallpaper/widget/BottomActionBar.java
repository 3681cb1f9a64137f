package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.action.BottomAction;

import java.util.HashMap;

/**
 * The picker's bottom bar: the button of each action it offers.
 */
public class BottomActionBar extends LinearLayout {
    public static int sActionCount;

    public final HashMap<BottomAction, View> actionMap = new HashMap<>();

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

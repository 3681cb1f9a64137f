package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a native ad shows in, with its close button.
 */
public class NativeRootView extends FrameLayout {

    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

/**
 * The frame a native ad shows in, with its close button (ad_close), which hides it and tells
 * closeListener.
 */
public class NativeRootView extends FrameLayout {
    public Runnable closeListener;

    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.ad_close).setOnClickListener(new ViewActionListener(this, 1));
    }

    public void onClose() {
        if (closeListener != null) {
            closeListener.run();
        }
    }
}

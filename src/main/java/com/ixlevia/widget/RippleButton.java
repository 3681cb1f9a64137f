package com.ixlevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button with the ripple of its ripple attributes; its clicks go through a RippleClickListener. */
public class RippleButton extends Button {
    private final RippleClickListener rippleClickListener = new RippleClickListener();

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        RippleClickListener.applyRippleStyle(this, context, attrs, 0, 0);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        rippleClickListener.wrappedListener = listener;
        super.setOnClickListener(rippleClickListener);
    }
}

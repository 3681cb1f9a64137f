// Stand-in for the Facebook Audience Network SDK's ad component layout, which no registry serves:
// a plain frame layout whose access$ methods run the platform's own view steps for its
// implementation.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The SDK's layout overrides addView, onMeasure and its other view calls to forward them to an
 * implementation; this stub overrides none, so both those calls and the access$ methods run
 * FrameLayout's own code.
 */
public class AdComponentFrameLayout extends FrameLayout {

    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    public static void access$001(AdComponentFrameLayout layout, ViewGroup.LayoutParams params) {
        layout.setLayoutParams(params);
    }

    public static void access$101(AdComponentFrameLayout layout, int widthMeasureSpec, int heightMeasureSpec) {
        layout.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void access$201(AdComponentFrameLayout layout) {
        layout.onAttachedToWindow();
    }

    public static void access$301(AdComponentFrameLayout layout) {
        layout.onDetachedFromWindow();
    }

    public static void access$401(AdComponentFrameLayout layout, int width, int height) {
        layout.setMeasuredDimension(width, height);
    }

    public static void access$501(AdComponentFrameLayout layout, View view) {
        layout.bringChildToFront(view);
    }

    public static void access$601(AdComponentFrameLayout layout, boolean hasFocus) {
        layout.onWindowFocusChanged(hasFocus);
    }

    public static void access$701(AdComponentFrameLayout layout, View view, int visibility) {
        layout.onVisibilityChanged(view, visibility);
    }

    public static void access$801(AdComponentFrameLayout layout, View view, int index, ViewGroup.LayoutParams params) {
        layout.addView(view, index, params);
    }

    public static void access$901(AdComponentFrameLayout layout, View view) {
        layout.addView(view);
    }

    public static void access$1001(AdComponentFrameLayout layout, View view, int index) {
        layout.addView(view, index);
    }

    public static void access$1101(AdComponentFrameLayout layout, View view, ViewGroup.LayoutParams params) {
        layout.addView(view, params);
    }

    public static void access$1201(AdComponentFrameLayout layout, View view, int width, int height) {
        layout.addView(view, width, height);
    }
}

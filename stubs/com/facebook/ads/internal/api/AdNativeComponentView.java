// Stand-in for the Facebook Audience Network SDK's native ad component view, which no registry
// serves: a plain frame layout whose access$ methods run the platform's own view steps for its
// implementation.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The SDK's native component view overrides addView, onMeasure and its other view calls to forward
 * them to an implementation; this stub overrides none, so those calls and the access$ methods both
 * run FrameLayout's own code.
 */
public class AdNativeComponentView extends FrameLayout {

    public AdNativeComponentView(Context context) {
        super(context);
    }

    public static void access$001(AdNativeComponentView view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static void access$101(AdNativeComponentView view, int widthMeasureSpec, int heightMeasureSpec) {
        view.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void access$201(AdNativeComponentView view, int width, int height) {
        view.setMeasuredDimension(width, height);
    }

    public static void access$301(AdNativeComponentView view) {
        view.onAttachedToWindow();
    }

    public static void access$401(AdNativeComponentView view) {
        view.onDetachedFromWindow();
    }

    public static void access$501(AdNativeComponentView view, View child) {
        view.bringChildToFront(child);
    }

    public static void access$601(AdNativeComponentView view, boolean hasFocus) {
        view.onWindowFocusChanged(hasFocus);
    }

    public static void access$701(AdNativeComponentView view, View changed, int visibility) {
        view.onVisibilityChanged(changed, visibility);
    }

    public static void access$801(AdNativeComponentView view, View child, int index, ViewGroup.LayoutParams params) {
        view.addView(child, index, params);
    }

    public static void access$901(AdNativeComponentView view, View child) {
        view.addView(child);
    }

    public static void access$1001(AdNativeComponentView view, View child, int index) {
        view.addView(child, index);
    }

    public static void access$1101(AdNativeComponentView view, View child, ViewGroup.LayoutParams params) {
        view.addView(child, params);
    }

    public static void access$1201(AdNativeComponentView view, View child, int width, int height) {
        view.addView(child, width, height);
    }
}

package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

/**
 * The app's image loads through Glide (its own class under a shortened name): k = with,
 * d(target) = clear, i = load, d() = centre crop, t = transform (to a t), L = into; static i = with a
 * context; l = apply default options, b / c = a bitmap / drawable request (a t); static d(context).e(activity)
 * = the activity's request manager.
 */
public class c_2 {

    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 k(Activity activity) {
        return new c_2(Glide.with(activity));
    }

    public static c_2 i(Context context) {
        return new c_2(Glide.with(context));
    }

    public static c_2 d(Context context) {
        return i(context);
    }

    public c_2 e(Activity activity) {
        return k(activity);
    }

    public c_2 l(com.bumptech.glide.request.RequestOptions options) {
        manager.applyDefaultRequestOptions(options);
        return this;
    }

    public t b() {
        return new t(manager.asBitmap());
    }

    public t c() {
        return new t(manager.asDrawable());
    }

    public void d(Target<?> target) {
        manager.clear(target);
    }

    public c_2 i(String url) {
        request = manager.load(url);
        return this;
    }

    public c_2 d() {
        request = request.centerCrop();
        return this;
    }

    public t t(Transformation<Bitmap> transformation) {
        return new t(request.transform(transformation));
    }

    public void L(ImageView view) {
        request.into(view);
    }
}

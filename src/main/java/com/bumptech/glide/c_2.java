package com.bumptech.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The app's image loads through Glide (its own class under a shortened name): k = with,
 * d(target) = clear, i = load, d() = centre crop, L = into.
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

    public void d(u target) {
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

    public void L(ImageView view) {
        request.into(view);
    }
}

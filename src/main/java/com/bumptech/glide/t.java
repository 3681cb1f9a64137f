package com.bumptech.glide;

import android.net.Uri;
import android.widget.ImageView;

/**
 * A Glide request being built (the app's own class under a shortened name): V/P = load, L = into,
 * H_2 = apply options, a0 = transition, N = into a target with a listener, calling back on the executor.
 */
public class t {
    public final RequestBuilder builder;

    public t(RequestBuilder builder) {
        this.builder = builder;
    }

    public t V(Object model) {
        return new t(builder.load(model));
    }

    public t P(Uri uri) {
        return new t(builder.load(uri));
    }

    public t H_2(com.bumptech.glide.request.BaseRequestOptions options) {
        return new t(builder.apply(options));
    }

    public t a0(TransitionOptions transition) {
        return new t(builder.transition(transition));
    }

    /** options is the request's own builder, as Glide passes it. */
    public void N(com.bumptech.glide.request.target.Target target, com.bumptech.glide.request.RequestListener listener,
            t options, java.util.concurrent.Executor executor) {
        options.builder.into(target, listener, executor);
    }

    public void L(ImageView view) {
        builder.into(view);
    }
}
